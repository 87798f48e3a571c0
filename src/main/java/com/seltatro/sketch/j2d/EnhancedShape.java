package com.seltatro.sketch.j2d;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

/**
 * A shape with its stroke, fill, dashes and gradient. It is drawn zoomed unless it ignores the
 * zoom, as shapes drawn into a glyph's own image do.
 */
public class EnhancedShape implements IDrawable {
	private static final BasicStroke DASHED = new BasicStroke(1f, BasicStroke.CAP_BUTT,
		BasicStroke.JOIN_MITER, 10f, new float[] {4f, 3f}, 0f);
	private final Shape shape_;
	private Color strokeColor_;
	private Color fillColor_;
	private boolean isFilled_;
	private boolean isDashed_;
	private boolean ignoreZoom_;
	private Paint gradientPaint_;

	public EnhancedShape(Shape shape) {
		this(shape, Color.BLACK);
	}

	/**
	 * A null stroke colour draws no outline.
	 */
	public EnhancedShape(Shape shape, Color strokeColor) {
		shape_ = shape;
		strokeColor_ = strokeColor;
	}

	public Shape getShape() {
		return shape_;
	}

	public void setStrokeColor(Color color) {
		strokeColor_ = color;
	}

	public void setFillColor(Color color) {
		fillColor_ = color;
	}

	public Color getFillColor() {
		return fillColor_;
	}

	public void setIsFilled(boolean isFilled) {
		isFilled_ = isFilled;
	}

	public void setIsDashed(boolean isDashed) {
		isDashed_ = isDashed;
	}

	public void setIgnoreZoom(boolean ignoreZoom) {
		ignoreZoom_ = ignoreZoom;
	}

	/**
	 * The gradient fills the shape, filled or not, under its outline.
	 */
	public void setGradientPaint(Paint paint) {
		gradientPaint_ = paint;
	}

	public void draw(Graphics2D g2, Zoom zoom) {
		Graphics2D g = (Graphics2D) g2.create();
		if (!ignoreZoom_ && zoom != null && !zoom.isOne()) {
			g.scale(zoom.getLevel(), zoom.getLevel());
		}
		if (gradientPaint_ != null) {
			g.setPaint(gradientPaint_);
			g.fill(shape_);
		} else if (isFilled_ && fillColor_ != null) {
			g.setPaint(fillColor_);
			g.fill(shape_);
		}
		if (strokeColor_ != null) {
			g.setPaint(strokeColor_);
			if (isDashed_) {
				g.setStroke(DASHED);
			}
			g.draw(shape_);
		}
		g.dispose();
	}
}
