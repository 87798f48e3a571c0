package com.seltatro.sketch.support;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.interfaces.IPreImagedGlyph;
import com.seltatro.sketch.j2d.draw.IDrawable;
import com.seltatro.util.LogUtil;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.util.List;

/**
 * Helper methods for implementors of IDrawable
 *
 */
public class DrawableUtil {

	/**
	 * Draw a pre-imaged IDrawable
	 * @param preGlyph  An IPreImagedGlyph item, also a Glyph.
	 * @param g  The Graphics2D context to draw into
	 * @param zoom The relative size of the item to draw (implies scaling
	 */
	public static void drawPreImaged(IPreImagedGlyph preGlyph, Graphics2D g, Zoom zoom) {
		
		// preGlyph must also be a Glyph, because its bounds supply the drawing position.
		Rectangle2D bounds = ((Glyph) preGlyph).getBounds2D();
		int x = (int) bounds.getX();
		int y = (int) bounds.getY();
		
		if (zoom.isOne()) {	// normal viewing mode
			// no scaling, simple drawImage call.
			g.drawImage(preGlyph.getImage(), x, y, null);
		}
		else {  // zoom is not one; scale accordingly
			double zLvl = zoom.getLevel();
			AffineTransform tx = new AffineTransform();  // as part of java api
			// Scaling is about the origin, so the position is scaled too. For example, x = 100 at
			// zoom 1.5 draws at 150.
			tx.scale(zLvl, zLvl);
			
			AffineTransformOp txOp = new AffineTransformOp(tx,  // as part of java api
					AffineTransformOp.TYPE_BICUBIC);
			
			BufferedImage image = preGlyph.getImage(); 
			
			g.drawImage(image, txOp, (int)(x * zLvl), (int)(y * zLvl));
		}
	}
	
	/**
	 * Draw a List that contains a variety of drawable items.
	 *  (PLUS Shapes)
	 * @param mixedItems
	 * @param g2  The Java Graphics2D context to draw into
	 */
	public static void drawMixedItems(List mixedItems, Graphics2D g2, Zoom zoom) {		
		
    	// Plain Shapes are drawn with g2's current paint and stroke and are not zoomed. Items of
    	// any other type are logged and skipped.
    	for (Object obj: mixedItems) {
    		if (obj instanceof IDrawable) {
    			((IDrawable) obj).draw(g2, zoom);
    		}
    		else if (obj instanceof Shape) {
    			g2.draw((Shape) obj);  
    		}
    		else {
    			LogUtil.logErr("DrawableUtil.err: Unrecognized Item. Could not draw: " + obj.getClass().getSimpleName());
    		}
    	}
	}
}
