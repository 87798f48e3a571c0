-- The tables of examples/shop.xml, with a few sample rows. A schema of the design is a database.
CREATE DATABASE IF NOT EXISTS sales;
CREATE DATABASE IF NOT EXISTS stock;
DROP TABLE IF EXISTS sales.order_line;
DROP TABLE IF EXISTS sales.orders;
DROP TABLE IF EXISTS sales.customer;
DROP TABLE IF EXISTS stock.product;

CREATE TABLE stock.product (
	code CHAR(8) NOT NULL,
	title VARCHAR(120) NOT NULL,
	weight FLOAT,
	PRIMARY KEY (code)
) COMMENT 'What is sold';

CREATE TABLE sales.customer (
	id INT UNSIGNED NOT NULL AUTO_INCREMENT,
	name VARCHAR(80) NOT NULL COMMENT 'Full name',
	credit DECIMAL(10,2) DEFAULT 0.00,
	referred_by INT UNSIGNED,
	PRIMARY KEY (id),
	INDEX ix_customer_name (name),
	CONSTRAINT fk_customer_referrer FOREIGN KEY (referred_by) REFERENCES sales.customer (id)
) COMMENT 'People who buy';

-- tags is an array in the design; MariaDB has none, so it holds the list as text
CREATE TABLE sales.orders (
	id INT UNSIGNED NOT NULL AUTO_INCREMENT,
	customer_id INT UNSIGNED NOT NULL,
	placed DATETIME NOT NULL,
	tags VARCHAR(20),
	PRIMARY KEY (id),
	CONSTRAINT fk_orders_customer FOREIGN KEY (customer_id) REFERENCES sales.customer (id)
);

CREATE TABLE sales.order_line (
	order_id INT UNSIGNED NOT NULL,
	line_no SMALLINT NOT NULL,
	product_code CHAR(8) NOT NULL,
	quantity INT NOT NULL DEFAULT 1,
	price DECIMAL(8,2) NOT NULL,
	PRIMARY KEY (order_id, line_no),
	INDEX ix_line_product (product_code),
	CONSTRAINT fk_line_order FOREIGN KEY (order_id) REFERENCES sales.orders (id),
	CONSTRAINT fk_line_product FOREIGN KEY (product_code) REFERENCES stock.product (code)
) COMMENT 'One product of an order';

INSERT INTO stock.product VALUES ('P-100', 'Teapot', 0.8), ('P-200', 'Tea cup', 0.2);
INSERT INTO sales.customer VALUES (1, 'Ada Byron', 120.00, NULL), (2, 'Alan Turing', 0.00, 1);
INSERT INTO sales.orders VALUES (1, 1, '2024-03-01 10:30:00', 'gift');
INSERT INTO sales.order_line VALUES (1, 1, 'P-100', 1, 24.90), (1, 2, 'P-200', 4, 6.50);
