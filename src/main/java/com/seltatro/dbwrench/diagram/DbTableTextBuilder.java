/*
 * Builds the positioned text lines for one table glyph's column rows, along with the title string
 * and the overall width used to size the glyph. For each column, getColumnGlyphTexts places the
 * name first. It then jumps the cursor to a shared alignment x taken from TableGlyphWidthCalc and
 * lays out the type and detail pieces left to right, advancing an x cursor by each piece's width.
 * The DbVerbosity show flags in the glyph's render config decide which pieces appear. Each line's
 * coord space is set to the glyph's start point. The width fields are recomputed on construction
 * and on every getMaxWidth call.
 */
package com.seltatro.dbwrench.diagram;

import com.seltatro.coreclasses.notification.IObserver;
import com.seltatro.coreclasses.notification.UpdateChain;
import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.dbwrench.diagram.column.ColumnDiagramTextFormatter;
import com.seltatro.dbwrench.diagram.table.TableGlyphWidthCalc;
import com.seltatro.dbwrench.jdbc.IDataType;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.diagram.text.textLine.column.AutoNumberTextLine;
import com.seltatro.dbwrenchgui.diagram.text.textLine.column.ColumnCommentTextLine;
import com.seltatro.dbwrenchgui.diagram.text.textLine.column.ColumnDefaultTextLine;
import com.seltatro.dbwrenchgui.diagram.text.textLine.column.ColumnNameTextLine;
import com.seltatro.dbwrenchgui.diagram.text.textLine.column.DataLengthTextLine;
import com.seltatro.dbwrenchgui.diagram.text.textLine.column.DataScaleTextLine;
import com.seltatro.dbwrenchgui.diagram.text.textLine.column.DataTypeTextLine;
import com.seltatro.dbwrenchgui.diagram.text.textLine.column.SignedTextLine;
import com.seltatro.sketch.core.GlyphTextLine;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.glyph.calc.IconGlyphSizeCalc;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the text to be displayed for a DbTableGlyph.
 * 
 */
public final class DbTableTextBuilder
	implements IObserver
{
	/**
	 * Read from the glyph once, in the constructor, and used for the title and column name lines.
	 */
	private Table					table_;

	// member object references
	private final DbTableGlyph			tableGlyph;
	/**
	 * Offset from a row's start to where the type text begins, taken from the widest column-name
	 * width; the int cast drops any fraction.
	 */
	private int					alignTabX_ = 0;
	/**
	 * Width of the widest column row from the width calc; getMaxWidth uses it only when the glyph
	 * has display columns.
	 */
	private int					columnsMaxWidth;
	/**
	 * Replaced for each column in getColumnGlyphTexts, and read by the add helpers, so they must
	 * run only after that assignment for the same column.
	 */
	private ColumnDiagramTextFormatter		columnTextFormatter;
	private IconGlyphSizeCalc			iconGlyphSizeCalc
							= new IconGlyphSizeCalc();

	public DbTableTextBuilder( DbTableGlyph tableGlyph )
	{
	  this.tableGlyph = tableGlyph;
	  this.table_ = tableGlyph.getTable();
	  // Computing the widths here sets alignTabX_ before the first getColumnGlyphTexts call.
	  updateCalcs();
	}

	/**
	 * Gap added after a piece only when appendTextLine is called with addSpacer true, which only
	 * the detail lines do.
	 */
	public static final int TEXT_SPACE 		= 5;
	public  static final int AFTER_TBL_NM_ICON_COUNT = 2;
	public static final Color TEXT_COLOR
		= DbTableGlyph.MAIN_TEXT_DEFAULT_COLOR;

	/**
	 * appends textLine to glyphTexts and incremnts Point2D which
	 * is returned.
	 * Sets the text line's coord space to coord for the 
	 * DbTableGlyph origin.
	 */
	private Point2D appendTextLine( GlyphTextLine textLine, 
	  List<GlyphTextLine> glyphTexts, Point2D cursor, boolean addSpacer )
	{
	  // Assign the coord space to be the position of the vector's tail.
	  setTextLineCoordSpace( textLine );
	  glyphTexts.add( textLine );
	  // The returned cursor is a new point, so callers must reassign their cursor or the next
	  // piece would be drawn over this one.
	  return incrementCursor( cursor, textLine, addSpacer );
	}
	
	public int getMaxWidth() {
		// Recomputes the widths first, so the result follows the glyph's current columns and font.
		updateCalcs();
		// The title is measured with the header font, while row pieces use the row font from
		// getFont.
		int headerWidth = GuiHelper.getSwingStringLength(
		  getTitleStr(), getRenderConfig().getHeaderFont() );
		
		// the header's width: the title and its three buttons (properties, delete, show data)
		final int tableHeaderIconCnt = 3;
		// With header 120 and icon space 16, this is 120 + 3*16 = 168.
		int maxWidth = headerWidth
		  + tableHeaderIconCnt * getIconSpace();

		// if there exist columns. 
		if( !getDisplayColumns().isEmpty() ) {
			// The header keeps its icon space. Header 168 and columns 200 give 200.
			maxWidth = Math.max(maxWidth, columnsMaxWidth );
		}
		return maxWidth;
	}

	/* -------- getters and setters -------- */

	public DbVerbosity getVb() {
		// The cast holds only if the render config carries a DbVerbosity;
		// DbwGlyphStore.getRenderConfig installs one when a diagram is loaded.
		return (DbVerbosity) getRenderConfig().getVerbosityConfig();
	}

	/* -------- TEXT UTILITY TOOLS -------- */

	/**
	 * Bumps the Point2D coordinate right according to the text line to be
	 * displayed
	 * @param cursor Current drawing coordinate
	 * @param typeTextLine The text to which to add the cursor position
	 * @return cursor + distance
	 */
	public Point2D.Double incrementCursor( Point2D cursor,
	  GlyphTextLine typeTextLine, boolean addSpacer )
	{
	  int xSpace = 0;
	  if( addSpacer ) {
		  xSpace = TEXT_SPACE;
	  }
	  double newX = cursor.getX() + typeTextLine.getWidth() + xSpace;
	  return new Point2D.Double( newX , cursor.getY() );
	}

	private void updateCalcs() {
		calcMaxWidths();
	}

	/* -------- COLUMN TEXT -------- */

	private List<Column> getDisplayColumns() {
		return tableGlyph.getDisplayColumns();
	}

	private void calcMaxWidths()
	{
		TableGlyphWidthCalc widthCalc
		  = new TableGlyphWidthCalc( this.tableGlyph );
		alignTabX_ = (int) widthCalc.getColNmMaxWidth();
		columnsMaxWidth = (int) widthCalc.getWidth();
	}

	public String getTitleStr() {
	    DbVerbosity vb = this.getVb();
	    String comment = this.table_.getComment();
	    StringBuffer sb = new StringBuffer();
	    // With both flags on, schema "sales", table "orders" and comment "Customer orders", the
	    // title is "sales.orders (Customer orders)".
	    if( vb.getShowFlag( DbVerbosity.getKeySchemaName() ) ) {
	    	sb.append( table_.getSchema().getName() + "." );
	    }
	    sb.append( table_.getName() );
	    // An empty comment adds no parentheses even when the comment flag is on; the comment must
	    // be non-null for length().
	    if( comment.length() > 0
	      && vb.getShowFlag( DbVerbosity.getKeyComment() ) )
	    {
	    	sb.append( " (" + table_.getComment() + ")" );
	    }
	    return sb.toString();
	}


	/**
	 * @return The Column's text lines
	 */
	public List<GlyphTextLine> getColumnGlyphTexts( Column column, Point2D start ) {
	    this.columnTextFormatter = new ColumnDiagramTextFormatter( column );
		List<GlyphTextLine> glyphTexts = new ArrayList<>();
		// A copy of start, so the caller's point is not moved.
		Point2D cursor = new Point2D.Double( start.getX(), start.getY() );
		// Column Name
		ColumnNameTextLine colNmTextLine = new ColumnNameTextLine(  table_,
		  column, cursor, getFont() );
		// Assign the coord space to be the position of the vector's tail.
		setTextLineCoordSpace( colNmTextLine );
		glyphTexts.add( colNmTextLine );
		
		// Bump cursor and x to alignment
		cursor = new Point2D.Double( cursor.getX() + alignTabX_, 
		  cursor.getY() );
		boolean showDataType = getVb().getShowFlag(
		  DbVerbosity.getKeyDataType() );
		// When data types are hidden, the detail lines start right at the alignment x.
		if( showDataType ) {
			cursor = addDataTypeTextLines( glyphTexts, column, cursor );
		}
		cursor = addColumnDetailTextLines( glyphTexts, column, cursor );
		return glyphTexts;
	}
	
	/**
	 * @return Upadted start position
	 */
	private Point2D addDataTypeTextLines(
	  List<GlyphTextLine> glyphTexts, Column column, Point2D cursor )
	{
	    // flags
		DbVerbosity vb = getVb();
		boolean showLengthFlag = vb.getShowFlag( DbVerbosity.getKeyLength() );
		IDataType dataType = column.getDataType();
		// Length is shown only when the verbosity flag is on and the data type uses a length.
		boolean displayLength = showLengthFlag && dataType.isLengthUsed();

	    // Data Type
		DataTypeTextLine typeTextLine = new DataTypeTextLine(
		  column, cursor, getFont() );
		cursor = appendTextLine( typeTextLine, glyphTexts
		  , cursor, false );
		
		// Read before the length pieces are added, but appended after them, so a row reads type,
		// then "(length, scale)", then the array text, then the spacer.
		String strIsArray = columnTextFormatter.getIsArrayText();
		
		if( displayLength ) {
			cursor = appendLengthScaleTextLines( 
			  glyphTexts, column, cursor );
		}

		GlyphTextLine isArrayLine = createBasicTextLine( cursor, strIsArray );
		cursor = appendTextLine( 
		  isArrayLine, glyphTexts, cursor, false );

		// A two-space text piece separates the type block from the details; it is appended without
		// TEXT_SPACE.
		GlyphTextLine spacerLine = createBasicTextLine( cursor, "  " );
		cursor = appendTextLine( spacerLine, glyphTexts
		  , cursor, false );
		
		return cursor;
	}
	
	private Point2D appendLengthScaleTextLines( List<GlyphTextLine> glyphTexts
	  , Column column, Point2D inCursor )
	{
		// (5
		GlyphTextLine startBracketLine = createBasicTextLine( 
		  inCursor, "(" );
		
		// For a length of 10 and a scale of 2 this appends "(", "10", ", ", "2", ")" as five
		// separate pieces.
		Point2D cursor = appendTextLine( startBracketLine, 
		  glyphTexts, inCursor, false );
		
		DataLengthTextLine lengthLine = new DataLengthTextLine(
		  column, cursor, getFont() );
		cursor = appendTextLine( lengthLine, glyphTexts, cursor, false );
		
		// Scale is shown whenever the column has one; no verbosity flag of its own controls it.
		boolean displayScale = (column.getScale() != null);
		if( displayScale ) {
		    // ,
			GlyphTextLine commaLine = createBasicTextLine( 
			  cursor, ", " );
			cursor = appendTextLine( commaLine, glyphTexts, cursor, false );

		    // (6, 3)
			DataScaleTextLine scaleLine = new DataScaleTextLine(
			  column, cursor, getFont() );
			cursor = appendTextLine( scaleLine, glyphTexts, cursor, false );
		}

	    // ) 
		GlyphTextLine endBracketLine = createBasicTextLine( 
		  cursor, ")" );
		cursor = appendTextLine( endBracketLine, glyphTexts, cursor, false );
		return cursor;
	}

	private Point2D addColumnDetailTextLines(
	  List<GlyphTextLine> glyphTexts, Column column, Point2D inCursor )
	{
	    // flags
		DbVerbosity vb = getVb();
		
		// A copy, so the caller's cursor is not changed.
		Point2D cursor = new Point2D.Double( inCursor.getX(), 
		  inCursor.getY() );
		
		// The detail pieces always come in this order: signed, auto-number, default, comment. Each
		// one that is enabled is followed by a TEXT_SPACE gap.
		if( vb.getShowFlag(
		  DbVerbosity.getKeySigned() ) )
		{
			// Signed
			SignedTextLine textline = new SignedTextLine(
			  column, cursor, getFont(), columnTextFormatter.getSignedText() );
			cursor = appendTextLine( textline, glyphTexts, cursor, true );
		}
		if( vb.getShowFlag(
		  DbVerbosity.getKeyAutoNumber() ) )
		{
			// AutoNumbered
			AutoNumberTextLine textline = new AutoNumberTextLine(
			  column, cursor, getFont(), columnTextFormatter.getAutoNumberText() );
			cursor = appendTextLine( textline, glyphTexts, cursor, true );
		}

		if( vb.getShowFlag(
		  DbVerbosity.getKeyDefault() ) )
		{
			// Default Value
			ColumnDefaultTextLine textline = new ColumnDefaultTextLine( column,
			  cursor, getFont(), columnTextFormatter.getDefaultText() );
			cursor = appendTextLine(
			  textline, glyphTexts, cursor, true );
		}

		// The same comment flag also controls the comment in the table title.
		if( vb.getShowFlag(
		  DbVerbosity.getKeyComment() ) )
		{
			// Comment
			ColumnCommentTextLine textline = new ColumnCommentTextLine( column,
			  cursor, getFont(), columnTextFormatter.getCommentText() );
			cursor = appendTextLine(
			  textline, glyphTexts, cursor, true );
		}
		return cursor;
	}
	
	/* -------- IObserver METHODS -------- */
	
	public void update( UpdateChain chain ) {
		
	}

	/**
	 * Used for the bracket, comma, array and spacer pieces between the typed lines, drawn in the
	 * row font and TEXT_COLOR.
	 */
	public GlyphTextLine createBasicTextLine( Point2D cursor, String text ) {
		return new GlyphTextLine( text, cursor, getFont(),
		  0, TEXT_COLOR );
	}

	/* -------- MISC HELPER -------- */
	
	private void setTextLineCoordSpace( GlyphTextLine textLine ) {
		// Each line gets its own Point copy of the glyph's start, so changing one line's coord
		// space leaves the others unchanged.
		textLine.setCoordSpace( new Point(
		  this.tableGlyph.getStart() ) );
	}
	
	/* -------- GETTERS AND SETTERS FOR QUICK REFERENCE -------- */
	
	private Font getFont() {
		return getRenderConfig().getFont();
	}

	public RenderConfig getRenderConfig() {
		return tableGlyph.getRenderConfig();
	}
	
	private int getIconSpace() {
		// The icon space scales with the render config's scale factor, so header width grows with
		// zoom.
		return iconGlyphSizeCalc.getIconSpace(
		  getRenderConfig().getScaleFactor() );
	}
}
