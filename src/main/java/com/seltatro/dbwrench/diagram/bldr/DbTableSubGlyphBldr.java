/*
 * Builds the sub-glyphs of one table glyph: primary key, nullable, foreign key and index icons,
 * the title text and the table icon. When the glyph's click-action controller is active, it also
 * places the matching click action at each one. The constructor takes the table, position helper
 * and controller from the table glyph, then creates a DbTableTextBuilder for text layout. Each
 * getter computes one point, optionally builds an image there, and turns that same point into a
 * click-action origin through ClickActionPosCalc, so icon and click target line up. The
 * delete-column, add-column, delete-table and show-data getters only position a click action and
 * return null.
 */
package com.seltatro.dbwrench.diagram.bldr;

import com.seltatro.coreclasses.interfaces.Identifiable;
import com.seltatro.coregui.Icons;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.diagram.DbTableTextBuilder;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.PrimaryKey;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.diagram.clickAction.bldr.DbTableGlyphClickActionCtrl;
import com.seltatro.dbwrenchgui.diagram.text.textLine.table.TableTitleTextLine;
import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.action.IClickActionProvider;
import com.seltatro.sketch.command.clickAction.draw.ClickActionPosCalc;
import com.seltatro.sketch.core.GlyphImage;
import com.seltatro.sketch.core.GlyphTextLine;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.glyph.GlyphPosUtil;

import java.awt.Font;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.List;

/**
 * Create sub images for table image
 *
 */
public final class DbTableSubGlyphBldr {
  /**
   * Taken from the table glyph at construction; every getter checks its active flag before
   * touching click actions.
   */
  private DbTableGlyphClickActionCtrl clickActionCtrl;
  private final DbTableGlyph tableGlyph;
  private final ClickActionPosCalc clickActionPosCalc = new ClickActionPosCalc();
  private DbTableTextBuilder textGlyphBldr;
  private Table table;
  private PrimaryKey pk;
  private GlyphPosUtil posUtil;
  /**
   * Icon images shared by all instances, loaded once when the class is initialised.
   */
  private static final BufferedImage FK_BI = Icons.getBufferedImage("Fk");
  private static final BufferedImage IDX_BI = Icons.getBufferedImage("Index");
  private static final BufferedImage TBL_BI = Icons.getBufferedImage("Table");
  private static final BufferedImage NULLABLE_BI = Icons.getBufferedImage("nullable");
  /**
   * Slot indices passed to GlyphPosUtil; the posUtil method used decides which edge a slot counts
   * from. Foreign key, index and nullable use right slots 1, 2 and 3, so the three icons sit side
   * by side.
   */
  public static final int ADD_COL_ICON_POS = 2;
  public static final int DELETE_COL_ICON_POS = 1;
  public static final int NULL_RIGHT_POS = 3;
  public static final int FK_RIGHT_POS = 1;
  public static final int IDX_RIGHT_POS = 2;
  public static final int SHOW_DATA_RIGHT_POS = 1;
  public static final int DELETE_TBL_CENTER_POS = 1;
  public static final int TBL_PROPS_LEFT_POS = 1;

  public DbTableSubGlyphBldr(DbTableGlyph tableGlyph) {
    this.tableGlyph = tableGlyph;
    this.table = tableGlyph.getTable();
    this.posUtil = this.tableGlyph.getPosUtil();
    // Caches the primary key now; getPkGlyph reads it again before each check so it tests the
    // table's key at call time.
    refreshPk();

    this.clickActionCtrl = this.tableGlyph.getClickActionCtrl();

    initTextGlyphBldr();
  }


  public DbTableGlyphClickActionCtrl getTableGlyphClickActionCtrl() {
    return this.clickActionCtrl;
  }

  /**
   * Returns the text builder's lines for the column unchanged. When click actions are active,
   * every line that is also an IClickActionProvider gets its click action found or created and
   * positioned at the line's start.
   */
  public List<GlyphTextLine> getColumnGlyphTexts(final Column column, Point cursor) {
    List<GlyphTextLine> glyphTexts = textGlyphBldr.getColumnGlyphTexts(column, cursor);
    if(! clickActionCtrl.getIsActive()) {
      return glyphTexts;
    }
    for(GlyphTextLine glyphText : glyphTexts) {
      if(glyphText instanceof IClickActionProvider) {
        getClickActionFromProvider(glyphText, column);
      }
    }
    return glyphTexts;
  }

  /**
   * Looks the click action up by the name the provider gives for idf, reuses it if the controller
   * already has one, and otherwise asks the controller for a new one. Either way its origin is set
   * from the line's start point and the render config's line height. Nothing is returned.
   */
  private void getClickActionFromProvider(GlyphTextLine glyphText, Identifiable idf)  {
    IClickActionProvider provider = (IClickActionProvider)glyphText;
    String clickActionNm = provider.getClickActionNm(idf);
    boolean clickActionExists = clickActionCtrl.getHasClickAction(clickActionNm);


    final IClickAction clickAction;
    if(clickActionExists) {
       clickAction = clickActionCtrl.getClickAction(clickActionNm);

    } else {
      clickAction = clickActionCtrl.getNewClickAction(provider, idf);
    }
    Point2D cursor = glyphText.getStart();

    clickAction.setOrigin(getClickActionOriginFromCursor(cursor, getLineHeight()));


  }


  /**
   * Builds a left-aligned key icon only when the column is in the current primary key. The set-pk
   * click action is positioned for every column, so a non-key column can still be clicked.
   */
  public GlyphImage getPkGlyph(Column col, Point cursor) {
    GlyphImage pkGlyph = null;
    refreshPk();

    if(pk != null && pk.containsColumnName(col.getName())) {
      int colPos = col.getPkColumnPos(table);
      // A negative key position is clamped, e.g. -1 becomes 0, so Icons always gets a non-negative
      // index.
      if(colPos < 0) {
        colPos = 0;
      }
      BufferedImage buffImg = Icons.getPkBufferedImg(colPos);
      pkGlyph = posUtil.getLeftAlignedGlyphImg(buffImg, cursor.y, "pk_icon", getTableGlyphOrigin());
    }

    if(clickActionCtrl.getIsActive()) {
      IClickAction clickAction = clickActionCtrl.getSetPkClickAction(col);
      clickAction.setOrigin(getClickActionOriginFromCursor(cursor, getLineHeight()));
    }

    return pkGlyph;
  }

  public GlyphImage getNullableGlyph(Column col, Point cursor) {
    GlyphImage glyphImage = null;
    // Computed before the nullable test because the click action uses it even when no icon is
    // drawn.
    Point2D topLeft = posUtil.getRightPositionTopLeft(NULL_RIGHT_POS, (int)cursor.getY());



    boolean isNull = col.getIsNullable();


    if(isNull) {
      glyphImage = posUtil.createGlyphImg(NULLABLE_BI, topLeft, "nullable_icon");
    }

    if(clickActionCtrl.getIsActive()) {
      IClickAction clickAction = clickActionCtrl.getSetNullClickAction(col);
      clickAction.setOrigin(getClickActionOriginFromTopLeft(topLeft));
    }



    return glyphImage;
  }

  public GlyphImage getFkGlyph(Column col, Point cursor) {
    GlyphImage glyphImage = null;
    Point2D topLeft = posUtil.getRightPositionTopLeft(FK_RIGHT_POS, (int)cursor.getY());
    // Foreign-key membership is checked on the table by column name.
    boolean isFkColumn = table.getIsFkCol(col.getName());

    if(isFkColumn) {
      glyphImage = posUtil.createGlyphImg(FK_BI, topLeft, "fk_icon");
    }

    if(clickActionCtrl.getIsActive()) {
      IClickAction clickAction = clickActionCtrl.getSetFkClickAction(col);
      clickAction.setOrigin(getClickActionOriginFromTopLeft(topLeft));
    }


    return glyphImage;
  }

  public GlyphImage getIndexGlyph(Column col, Point cursor) {
    GlyphImage glyphImage = null;

    Point2D topLeft = posUtil.getRightPositionTopLeft(IDX_RIGHT_POS, (int)cursor.getY());
    boolean isIndexCol = table.getIsIndexColumn(col);


    if(isIndexCol) {
      glyphImage = posUtil.createGlyphImg(IDX_BI, topLeft, "index_icon");
      // Only the index icon gets the render config's scale factor here.
      glyphImage.setScaleFactor(getScaleFactor());
    }


    if(clickActionCtrl.getIsActive()) {
      IClickAction clickAction = clickActionCtrl.getSetIndexClickAction(col);
      clickAction.setOrigin(getClickActionOriginFromTopLeft(topLeft));
    }


    return glyphImage;
  }

  /**
   * Placed in slot 1 after the column name, ahead of the add-column target in slot 2.
   */
  public GlyphImage getDeleteColumnGlyph(Column col, Point cursor) {
    GlyphImage glyphImage = null;

    Point2D topLeft = posUtil.getAfterColumnNmTopLeft(col.getName(), (int)cursor.getY(), DELETE_COL_ICON_POS);

    if(clickActionCtrl.getIsActive()) {
      IClickAction clickAction = clickActionCtrl.getDeleteColumnClickAction(col);
      clickAction.setOrigin(getClickActionOriginFromTopLeft(topLeft));
    }


    return glyphImage;
  }

  public GlyphImage getAddColumnGlyph(Column col, int colInsertPos, Point cursor) {
    GlyphImage glyphImage = null;

    Point2D topLeft = posUtil.getAfterColumnNmTopLeft(col.getName(), (int)cursor.getY(), ADD_COL_ICON_POS);


    if(clickActionCtrl.getIsActive()) {
      // The controller gets the insert position, not the column; the column only fixes the screen
      // position.
      IClickAction clickAction = clickActionCtrl.getAddColumnClickAction(colInsertPos);
      clickAction.setOrigin(getClickActionOriginFromTopLeft(topLeft));
    }


    return glyphImage;
  }



  /**
   * Places the title at the bottom-left point posUtil gives for titleStr, in the header font, with
   * its coordinates relative to the table glyph origin. Its click action uses the provider path
   * with the Table as the identifiable.
   */
  public GlyphTextLine getTableGlyphText(String titleStr) {
    Point2D btmLeft = posUtil.getTableNmBtmLeft(titleStr);

    Font headerFont = getRenderConfig().getHeaderFont();
    TableTitleTextLine textLine = new TableTitleTextLine(getTable(), titleStr, btmLeft, headerFont);
    textLine.setCoordSpace(getTableGlyphOrigin());

    if(clickActionCtrl.getIsActive()) {
      getClickActionFromProvider(textLine, getTable());
    }



    return textLine;
  }

  public GlyphImage getTablePropsGlyph() {
    Point2D topLeft = posUtil.getTableLeftPositionTopLeft(TBL_PROPS_LEFT_POS);
    GlyphImage glyphImage = posUtil.createGlyphImg(TBL_BI, topLeft, "table_icon");


    if(clickActionCtrl.getIsActive()) {
      IClickAction clickAction = clickActionCtrl.getTablePropsClickAction();
      clickAction.setOrigin(getClickActionOriginFromTopLeft(topLeft));
    }

    return glyphImage;
  }

  public GlyphImage getDeleteTableGlyph(double tblNmStartX) {
    GlyphImage glyphImage = null;


    // tblNmStartX is the x where the title starts, so the target lands just after the drawn name.
    Point2D topLeft = posUtil.getAfterTableNmTopLeft(getTitleStr(), tblNmStartX, DELETE_TBL_CENTER_POS);

    if(clickActionCtrl.getIsActive()) {
      IClickAction clickAction = clickActionCtrl.getDeleteTableClickAction();
      clickAction.setOrigin(getClickActionOriginFromTopLeft(topLeft));
    }


    return glyphImage;
  }

  public GlyphImage getShowDataGlyph() {
    GlyphImage glyphImage = null;

    Point2D topLeft = posUtil.getTableRightPositionTopLeft(SHOW_DATA_RIGHT_POS);

    if(clickActionCtrl.getIsActive()) {
      IClickAction clickAction = clickActionCtrl.getShowDataClickAction();
      clickAction.setOrigin(getClickActionOriginFromTopLeft(topLeft));
    }

    return glyphImage;
  }


  public String getTitleStr() {
    return textGlyphBldr.getTitleStr();
  }

  public int getMaxWidth() {
    return textGlyphBldr.getMaxWidth();
  }

  private Table getTable() {
    return tableGlyph.getTable();
  }

  private double getTableGlyphWidth() {
    return tableGlyph.getWidth();
  }

  private void initTextGlyphBldr() {
    this.textGlyphBldr = new DbTableTextBuilder(this.tableGlyph);
  }

  private RenderConfig getRenderConfig() {
    return tableGlyph.getRenderConfig();
  }

  private Point getTableGlyphOrigin() {
    return this.tableGlyph.getStart();
  }

  private void refreshPk() {
    pk = table.getPrimaryKey();
  }

  private double getScaleFactor() {
    return getRenderConfig().getScaleFactor();
  }

  private double getLineHeight() {
    return getRenderConfig().getLineHeight();
  }

  /**
   * The Point and Point2D overloads both hand off to the same ClickActionPosCalc method.
   */
  private Point2D getClickActionOriginFromCursor(Point cursor, double lineHeight) {
    return clickActionPosCalc.getClickActionOriginFromCursor(cursor, lineHeight);
  }

  private Point2D getClickActionOriginFromCursor(Point2D cursor, double lineHeight) {
    return clickActionPosCalc.getClickActionOriginFromCursor(cursor, lineHeight);
  }

  private Point2D getClickActionOriginFromTopLeft(Point2D topLeft) {
    return clickActionPosCalc.getClickActionOriginFromGlyphImg(topLeft);
  }



}
