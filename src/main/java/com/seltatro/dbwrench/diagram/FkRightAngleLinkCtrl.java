package com.seltatro.dbwrench.diagram;

import com.seltatro.coreclasses.geometry.positioningCoord.IPositioningCoord;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.sketch.linkStrategies.linkNm.KeyToKeyNmPositionCalc;
import com.seltatro.sketch.relation.glyph.JointGlyph;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class FkRightAngleLinkCtrl
{
  private ForeignKey fk_;
  private ForeignKeyGlyph fkGlyph_;
  private DbTableGlyph parentGlyph_;
  private DbTableGlyph childGlyph_;
  private Rectangle2D childBox_;
  private Rectangle2D parentBox_;
  private String childTableName_;
  private String parentTableName_;
  private String childColumnName_;
  private String parentColumnName_;
  private Line2D namedLine;
  // Length of the child joint glyph.
  private double jointLength_;
  
  private int vertDirection_;

  // Edge ids: 3 is the left edge, 1 is the right edge.
  private int parentEdge_, childEdge_;

  private boolean isSelfJoin_ = false;
  private boolean isChildExtended_ = false;
  private boolean isBent_ = false;
  private int parentX_, parentY_;
  private int childX_, childY_;

  private double vertStep_;
  private double headerRowHeight_;
  private double separatorHeight_;

  public FkRightAngleLinkCtrl( Database db, ForeignKeyGlyph fkGlyph )
  {
    this.fkGlyph_ = fkGlyph;
    this.fk_ = fkGlyph_.getForeignKey();
    this.parentGlyph_ = fkGlyph_.getParentGlyph();
    this.childGlyph_ = fkGlyph_.getChildGlyph();
    // Bounds are read once here. refreshCalcs works from these cached boxes.
    this.parentBox_ = this.parentGlyph_.getBounds2D();
    this.childBox_ = this.childGlyph_.getBounds2D();
    this.parentTableName_ = this.fk_.getParTbl().getDotNote();
    this.childTableName_ = this.fk_.getChdTbl().getDotNote();
    this.parentColumnName_ = fk_.getParentLinkColNm();
    this.childColumnName_ = fk_.getChildLinkColNm();
    JointGlyph jointGlyph = (JointGlyph)fkGlyph.getJoint( fkGlyph.getChildJointName() );
    this.jointLength_ = jointGlyph.getLength();
  }

  /**
   * The order matters. calcEdges reads the self-join flag, and calcJointXs reads the edges.
   * calcVertAttrs uses vertStep_, so setStandardRowHeight must be called first or y is based on a
   * step of 0.
   */
  public void refreshCalcs() {
    this.refreshIsSelfJoin();
    this.calcVertAttrs();
    this.calcEdges();
    this.calcJointXs();
  }

  private void refreshIsSelfJoin() {
	  // Names are "schema.table", so same-named tables in different schemas are no self join.
	  isSelfJoin_ = parentTableName_.equals( childTableName_ );
  }

  public void calcVertAttrs() {
    int parentColPos = parentGlyph_.getColumnPos( parentColumnName_ );
    int childColPos = childGlyph_.getColumnPos( childColumnName_ );
    childY_ = getJointY( 
      (int)childBox_.getY()
      , childColPos );
    parentY_ = getJointY( 
      (int)parentBox_.getY()
      , parentColPos );
    // AWT y grows downward. 0 means the child row is level with or below the parent row; 2 means
    // it is above.
    vertDirection_ = (childY_ >= parentY_)
      ? 0: 2;
  }
  
  /**
   * Determines edge positions of both parent and child boxes which
   * remove one or more bends in the line between the two boxes.
   * Also determines whether the line should be bent and whether
   * the child box needs to be extended to make the stemline parallel
   * to the top and bottom lines of the boxes - the obvious choice
   * when the box is 'centered' on the parent.
   */
  public void calcEdges()
  {
    // A self join uses the right edge of both boxes
    if( this.getIsSelfJoin() ) {
      this.setEdges( 1, 1 );
      return;
    }
    
    // 'c' stands for child
    int cmin = (int)(childBox_.getX() - jointLength_);
    int cmax = (int)(childBox_.getX() + childBox_.getWidth() + jointLength_);
    int cmid = (int)(childBox_.getX() + 0.5*childBox_.getWidth());
    
    // 'p' stands for parent
    int pmin = (int)(parentBox_.getX() - jointLength_);
    int pmax = (int)(parentBox_.getX() + parentBox_.getWidth() + jointLength_);

    this.isChildExtended_ = false;
    this.isBent_ = false;
    // ( isSelfJoin has already been dealt with
    //   so assume head and tail are not identical )
    if( pmax < cmin ) {
      this.setEdges( 3, 1 );
    } else if( pmin > cmax ) {
      this.setEdges( 1, 3 );
    } else if( pmin > cmin ) {
      if( pmin > cmid ) {
        this.isBent_ = true;
        this.setEdges( 1, 3 );
      } else {
        this.setEdges( 3, 3 );
      }
    } else if( pmax < cmax ) {
      if( pmax < cmid ) {
        this.isBent_ = true;
        this.setEdges( 3, 1 );
      } else {
        this.setEdges( 1, 1 );
      }
    } else { // child x-range lies within the parent's
    	this.setEdges( 3, 3 );
    	isChildExtended_ = true;
    }
  }

  private void calcJointXs() {
	  this.childX_ = getJointX( childBox_, childEdge_ );
	  this.parentX_ = getJointX( parentBox_, parentEdge_ );
  }
  
  // See Also DbTableGlyph.getColumnPos(..)
  private int getJointY( int boxY, int columnPos ) {
  	// This skips one row step plus 9 for the header, then centres on the column's row. With boxY
  	// 100, step 20 and columnPos 2: 100+20+9 = 129, plus 2.5*20+1 = 51, giving 180.
  	double y = boxY + vertStep_ + 9.0;
  	y += (columnPos + 0.5) * vertStep_ + 1.0;
  	return (int)y;
  }

  private int getJointX( Rectangle2D box, int edgeId ) {
	  // Starts at the box's left x.
	  int x = (int)box.getX();
	  // The left edge sits one pixel left of the box, and the right edge at x + width. Any other
	  // id gives the box's x.
	  if( edgeId == 3 ) {
		  x--;
	  }
	  if( edgeId == 1 ) {
		  x += (int)box.getWidth();
	  }
	  return x;
  }

  private void setEdges( int childEdge, int parentEdge ) {
	this.childEdge_ = childEdge;
	this.parentEdge_ = parentEdge;
  }

  public void setNamedLine( Line2D namedLine ) {
    KeyToKeyNmPositionCalc nmPosCalc = new KeyToKeyNmPositionCalc();
    // Gets a Point for the Name to be displayed.
    IPositioningCoord nmPosCoord = nmPosCalc.getNmCoord( 
    	namedLine, getNmCoordShiftFlag(), getIsSelfJoin() );
    this.fkGlyph_.setNmPosCoord( nmPosCoord );
  }
  
  private String getNmCoordShiftFlag() {
	 // The link name is shifted to the side the child stem leaves from.
	 if( this.childEdge_ == 3 ) {
		return "ShiftLeft";
	 }
	 return "ShiftRight";
  }

  public void setHeaderHeight( double height ) {
	  this.headerRowHeight_ = height;
  }
  
  public void setStandardRowHeight( double height ) {
	  this.vertStep_ = height;
  }

  public void setSeparatorHeight( double height ) {
	  this.separatorHeight_ = height;
  }

  
  // Getter Stuff
  
  public int getVertDirection() {
	return vertDirection_;
  }

  public int getParentEdge() {
	return parentEdge_;
  }

  public int getChildEdge() {
	return childEdge_;
  }

  public int getParentX() {
	return parentX_;
  }
  
  public int getParentY() {
  	return parentY_;
  }

  public Rectangle2D getParentBox() {
	return parentBox_;
  }

  public int getChildX() {
	return childX_;
  }
  
  public int getChildY() {
  	return childY_;
  }
  
  public boolean getIsSelfJoin() {
    return isSelfJoin_;
  }

  public boolean getIsChildExtended() {
    return isChildExtended_;
  }
  
  public boolean getIsBent() {
    return isBent_;
  }
  
  public String getName() {
	  Table chdTbl = fk_.getChdTbl();
	  String nm = chdTbl.getSchema().getName()
	    + "." + 
		  chdTbl.getName()
	      + "." +
		  fk_.getName();
	  return nm;
  }

}
