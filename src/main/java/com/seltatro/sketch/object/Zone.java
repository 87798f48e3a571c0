/*
 * Holds a zone's name, text, rectangle and color and reports changes to observers through a
 * BasicObservable. The text, origin, rectangle and name setters notify with an update chain
 * containing this zone. Color changes do not notify; instead they become the default color for
 * later zones of the same runtime class.
 */
package com.seltatro.sketch.object;

import com.seltatro.coreclasses.display.Colors;
import com.seltatro.coreclasses.display.color.DefaultColorCtrl;
import com.seltatro.coreclasses.element.IQualifiedNm;
import com.seltatro.coreclasses.interfaces.IConfirmRemove;
import com.seltatro.coreclasses.interfaces.Identifiable;
import com.seltatro.coreclasses.notification.BasicObservable;
import com.seltatro.coreclasses.notification.IObservable;
import com.seltatro.coreclasses.notification.IObserver;
import com.seltatro.coreclasses.notification.UpdateChain;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

/*
 * Zone is a named, colored rectangular area with text, shown on the diagram.
 */
 public class Zone
	implements Identifiable, IObservable, IConfirmRemove, IQualifiedNm {
	private String nm_, text_;
	private Rectangle rect_;
	private BasicObservable observable_ = new BasicObservable();
	/**
	 * The constructor overwrites this through initColor with the stored class default, which falls
	 * back to this same value.
	 */
	private Color color_ = DEFAULT_COLOR;

	public static final String CLZ = "Zone";
	public static final String CLZ_DISPLAY_PL = "Zones";
	public static final Color DEFAULT_COLOR = Colors.getBeige();

	public Zone(String nm, String text, Rectangle rect) {
		initNm(nm);
		text_ = text;
		rect_ = rect;
		initColor();
	}

	public void setText(String text) {
		text_ = text;
		notifyObservers(null);
	}

	public void setOrigin(Point origin) {
		// Builds a new rectangle that keeps the old size: bounds (10, 20, 100, 50) moved to origin
		// (5, 5) become (5, 5, 100, 50).
		rect_ = new Rectangle(origin.x, origin.y,
		(int)rect_.getWidth(), (int)rect_.getHeight());

		notifyObservers(null);
	}

	public void setRect(Rectangle rect) {
		rect_ = rect;
		notifyObservers(null);
	}

	public void setColor(Color color) {
		color_ = color;
		// Because the color is recorded as the class default, each new Zone starts with the color
		// last set on any Zone of that class.
		DefaultColorCtrl.getInstance().putDefaultColor(getClass(), color_);
	}

	/**
	 * Equality compares only name and text; rectangle and color are ignored.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		if (o == this)
			return true;

		if (!(o instanceof Zone))
			return false;

		Zone other = (Zone)o;

		if (!other.getName().equals(getName()))
	    return false;

		if (!other.getText().equals(getText()))
			return false;

		return true;
	}

	public String getText() {
		return text_;
	}

	public Color getColor() {
		return color_;
	}

	public Rectangle getBounds() {
		// Returns the stored rectangle itself, which is the object setRect was given.
		return rect_;
	}

	public static String getClassName() {
  		return CLZ;
  	}

	public String getMapName() {
		return CLZ;
	}

	public String getDisplayClzNm() {
		return CLZ;
	}

  public String getDisplayClzPlural() {
  	return CLZ_DISPLAY_PL;
  }

  public String getName() {
  	return nm_;
	}

	public boolean getConfirmRemove() {
		return false;
	}

	public String getQN() {
		// A zone named Area gives Zone.Area.
		return CLZ + "."+ getName();
	}

	public final void setName(String nm) {
		initNm(nm);
		notifyObservers(new UpdateChain(this));
	}

	private final void initNm(String nm) {
  	nm_ = nm;
  }

  private void initColor() {
		setColor(DefaultColorCtrl.getInstance().getDefaultColorSafe(getClass(), DEFAULT_COLOR));
	}

	// Observable methods
	public int getObserverCount() {
		return observable_.getObserverCount();
	}

	public void removeAllObservers() {
		observable_.removeAllObservers();
	}

	public void addObserver(IObserver observer) {
		observable_.addObserver(observer);
	}

	public void notifyObservers(UpdateChain chain) {
		// A null chain is replaced by a fresh one, so observers always receive a chain containing
		// this zone.
		if (chain == null)
			chain = new UpdateChain();

		chain.add(this);
  	observable_.notifyObservers(chain);
  }

	public void removeObserver(IObserver observer) {
		observable_.removeObserver(observer);
	}
	// Observable methods end
}
