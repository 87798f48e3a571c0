package com.seltatro.dbwrench.diagram.table;

import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.diagram.DbVerbosity;
import com.seltatro.dbwrench.diagram.column.ColumnDiagramTextFormatter;
import com.seltatro.dbwrench.jdbc.IDataType;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.glyph.calc.IconGlyphSizeCalc;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

/**
 * Width is the widest column name plus the widest column detail text, plus fixed icon padding.
 */
public class TableGlyphWidthCalc {

	private DbTableGlyph tableGlyph;
	
	private final DbVerbosity vb;
	
	private double colNmMaxWidth;
	
	private IconGlyphSizeCalc iconGlyphSizeCalc = new IconGlyphSizeCalc();

	private double maxWidth;

	/**
	 * The space in pixels between different 'phrases' of data worth underlining
	 */
	public static final int TEXT_SPACE = 5;
	
	/**
	 * The number of icons on the left and right of the column details must be provided.<br/>
	 * Faking the number of icons to be higher than truely assumed will not have any side effects, except column details being more indented than required.
	 */
	public static final int EDGE_ICON_COUNT = 4;
	
	/**
	 * The number of icons which come after each column name must be provided.
	 */	
	public static final int AFTER_COL_NM_ICON_COUNT = 2;

	public TableGlyphWidthCalc(DbTableGlyph tableGlyph){
		this.tableGlyph = tableGlyph;
		// The verbosity config must be a DbVerbosity, or this cast throws ClassCastException.
		this.vb = (DbVerbosity)this.getRenderConfig().getVerbosityConfig();
	}
	
	/**
	 * Both getters rerun doCalcs, so results track the current columns, font and verbosity instead
	 * of a cached value.
	 */
	public double getWidth(){
		this.doCalcs();
		return maxWidth;
	}
	
	public double getColNmMaxWidth() {
		this.doCalcs();
		return this.colNmMaxWidth;
	}

	/**
	 * With no display columns, maxDetailWidth stays 0 and the width reduces to the name width plus
	 * icon padding.
	 */
	private void doCalcs() {
		List<String> colNames = new ArrayList<String>();
		double maxDetailWidth = 0.0;
		
		for (Column column : this.getDisplayColumns()){
			colNames.add(column.getName());
			
			double detailWidth = this.calcColumnDetailsWidth(column);

			maxDetailWidth = Math.max(detailWidth, maxDetailWidth);
		}
		
		this.colNmMaxWidth = GuiHelper.getMaxStringWidth(this.getFont(), colNames) + this.getAfterNmIconSpace();
		// Example with icon space 16: a name width of 100 plus 34 gives colNmMaxWidth 134, and a
		// detail width of 120 plus edge space 72 gives 326.
		this.maxWidth = colNmMaxWidth + maxDetailWidth + this.getEdgeIconSpace();
	}

	private double calcColumnDetailsWidth(Column column) {
		ColumnDiagramTextFormatter columnTextFormatter = new ColumnDiagramTextFormatter(column);

		
		StringBuilder sb = new StringBuilder();
		int phraseCount = 0;

		if (this.vb.getShowFlag(DbVerbosity.getKeyDataType())) {
			sb.append(this.getDataTypeText(column));
			phraseCount++;
		}

		if (this.vb.getShowFlag(DbVerbosity.getKeySigned())) {
			sb.append(columnTextFormatter.getSignedText());
			phraseCount++;
		}

		if (this.vb.getShowFlag(DbVerbosity.getKeyAutoNumber())) {
			sb.append(columnTextFormatter.getAutoNumberText());
			phraseCount++;
		}

		if (this.vb.getShowFlag(DbVerbosity.getKeyDefault())) {
			sb.append(columnTextFormatter.getDefaultText());
			phraseCount++;
		}

		if (this.vb.getShowFlag(DbVerbosity.getKeyComment())) {
			sb.append(columnTextFormatter.getCommentText());
			phraseCount++;
		}

		String detailStr = sb.toString();
		
		//calculate number of spaces required between the text 
	    //(i.e. if no text to display, no need for space, if there is text, there must be a space between each phrase)
		
		int strWidth = GuiHelper.getSwingStringLength(detailStr, this.getFont());
		
		// Phrases are joined without separators, so the gaps are added here: three shown phrases
		// add 2 * 5 = 10 pixels. A phrase counts even when its text is empty.
		int totalSpace = phraseCount > 0 ? ((phraseCount - 1) * TEXT_SPACE) : 0;
		
		double totalWidth = strWidth + totalSpace;
		
		return totalWidth;
	}
	
	

	private String getDataTypeText(Column column) {

		ColumnDiagramTextFormatter columnTextFormatter = new ColumnDiagramTextFormatter(column);

		boolean showLengthFlag = this.vb.getShowFlag(DbVerbosity
				.getKeyLength());

		IDataType dataType = column.getDataType();

		boolean displayLength = showLengthFlag && dataType.isLengthUsed();

		StringBuilder sb = new StringBuilder();
		sb.append(column.getDataTypeDesc());
		if (displayLength) {
			sb.append(columnTextFormatter.getLengthScaleText());
		}
		
		sb.append(columnTextFormatter.getIsArrayText());
		
		String str = sb.toString();
		return str;
	}

	/**
	 * Get the spacing required after the column name (i.e. between the column name and the column details). 
	 * The space between the column name and the first icon displayed (if any) is included in here
	 * @return The width of the required space in pixels
	 */
	private double getAfterNmIconSpace() {
		// Example: an icon space of 16 gives 2 * 16 + 2 = 34 pixels.
		double iconsSpace = (AFTER_COL_NM_ICON_COUNT * this.getIconSpace()) + 2;
		return iconsSpace;
	}

	/**
	 * Get the extra spacing on the left and right of the column detail text.
	 * @return The width of the required extra space (in pixels)
	 */
	private double getEdgeIconSpace() {
		// Example: an icon space of 16 gives 4 * 16 + 8 = 72 pixels.
		double iconsSpace = (EDGE_ICON_COUNT * this.getIconSpace()) + 8;
		return iconsSpace;
	}

	/**
	 * Gets the horizontal space between icons (in pixels)
	 * @return The width of the required extra space (in pixels)
	 */
	private int getIconSpace(){
		return iconGlyphSizeCalc.getIconSpace(this.getRenderConfig().getScaleFactor());
		
	}

	private Font getFont(){
		return this.getRenderConfig().getFont();
	}
	
	public RenderConfig getRenderConfig(){
		return this.tableGlyph.getRenderConfig();
	}
	
	private List<Column> getDisplayColumns(){
		return this.tableGlyph.getDisplayColumns();
	}
}
