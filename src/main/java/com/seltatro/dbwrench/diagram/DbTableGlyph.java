/*
 * Renders a database table as a rounded diagram box with a title line, a separator and one row of
 * icons and text per displayed column, cached in a BufferedImage. The constructor and refresh()
 * both load the displayed columns, measure the line height and size the box, in that order,
 * because the height depends on both. refresh() then rebuilds the shape list through
 * refreshShapes() and paints it into the image. Changes to the table arrive through update(),
 * which refreshes and passes the chain on to this glyph's own observers. Mouse events are
 * hit-tested in zoomed coordinates and handed to the click-action controller.
 */
package com.seltatro.dbwrench.diagram;

import com.seltatro.coreclasses.display.BasicColorable;
import com.seltatro.coreclasses.display.Colors;
import com.seltatro.coreclasses.display.IColorable;
import com.seltatro.coreclasses.display.color.DefaultColorCtrl;
import com.seltatro.coreclasses.element.ICopyable;
import com.seltatro.coreclasses.element.IMemoryReclaimable;
import com.seltatro.coreclasses.nb.CentralLookup;
import com.seltatro.coreclasses.notification.BasicObservable;
import com.seltatro.coreclasses.notification.IObservable;
import com.seltatro.coreclasses.notification.IObserver;
import com.seltatro.coreclasses.notification.UpdateChain;
import com.seltatro.coreclasses.notification.dirty.IDirtyTrackable;
import com.seltatro.coreclasses.notification.dirty.IDirtyTracker;
import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.coreclasses.zoom.Zoomer;
import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.coregui.mouse.tracker.IMouseTracker;
import com.seltatro.dbwrench.diagram.bldr.DbTableSubGlyphBldr;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.Index;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.diagram.clickAction.bldr.DbTableGlyphClickActionCtrl;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.core.GlyphImage;
import com.seltatro.sketch.core.GlyphSeperator;
import com.seltatro.sketch.core.GlyphTextLine;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.core.config.rc.IRenderConfigSrc;
import com.seltatro.sketch.glyph.GlyphPosUtil;
import com.seltatro.sketch.glyph.RectGlyph;
import com.seltatro.sketch.interfaces.IGradientable;
import com.seltatro.sketch.interfaces.IHilightableGlyph;
import com.seltatro.sketch.interfaces.IObjGlyph;
import com.seltatro.sketch.interfaces.IPreImagedGlyph;
import com.seltatro.sketch.interfaces.IRenderConfigDependent;
import com.seltatro.sketch.j2d.draw.IDrawable;
import com.seltatro.sketch.j2d.highLight.RoundRectHighLighter;
import com.seltatro.sketch.j2d.shadow.RoundRectSpotShadow;
import com.seltatro.sketch.support.DrawableUtil;
import com.seltatro.sketch.xml.DiagramProps;
import com.seltatro.util.LogUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Observer registration is delegated to observable_, colors to colorable_ and dirty notices to
 * dirtyTracker_; the rest of the work is done here.
 */
public final class DbTableGlyph
    implements Glyph, IObserver, IObservable, IColorable, IDirtyTrackable, IPreImagedGlyph, IHilightableGlyph,
    IGradientable, IRenderConfigDependent, IMemoryReclaimable, ICopyable, IObjGlyph, IDrawable, IMouseTracker,
                         IRenderConfigSrc
{
    private Diagram diagram_;
    private Table table_;
        /**
         * Order matters: a column's index in this list is the row number that getColumnPos and
         * getColumnBounds use. loadDisplayColumns replaces the list on every refresh.
         */
        private List<Column> displayColumns_ = new ArrayList<>();

    /**
     * Top-left corner in unzoomed diagram coordinates; the bounds, the background rectangle and
     * the separator are all placed relative to it.
     */
    private Point start_;
    private GlyphPosUtil posUtil_ = new GlyphPosUtil();
    private DbTableSubGlyphBldr subGlyphBuilder;

        private DbTableGlyphClickActionCtrl clickActionCtrl;
            /**
             * Layout cursor, relative to start_. refreshShapes resets it to (0,0) and moves it
             * down line by line while the sub-glyph builder places icons and text at its position.
             */
            private Point cursor_;
    /**
     * Box size in pixels; the bounds and the rounded rectangle subtract 1 from each side, and the
     * image adds 3.
     */
    private double boxWidth_, boxHeight_;
    /**
     * vertStep_ is one font line height from the render config; all vertical layout is in
     * multiples of it.
     */
    private double scaleFactor_ = 1.0;     private int vertStep_;
        /**
         * Set by move() and cleared by refresh(), so mouseUp knows a drag happened and the box
         * must be re-rendered.
         */
        private boolean hasMoved;
    /**
     * Union of the column names of all the table's indexes; a column in several indexes appears
     * once.
     */
    private Set indexColumnNames_ = new HashSet();
    private IColorable colorable_;
    private BasicObservable observable_;
    private IDirtyTracker dirtyTracker_;
    /**
     * Created lazily by getImage(); until then renderImage() draws nothing.
     */
    private BufferedImage image_ = null;     private boolean selected_;
    private boolean useGradient_ = true;

        private String titleStr_ = "";      private String columnsStr_ = "";     private List fkColNms_ = new ArrayList();

    public static final Color MAIN_TEXT_DEFAULT_COLOR = Color.BLACK;
    public static final Color MAIN_BOX_DEFAULT_COLOR = Colors.getBlueMetallic();
    public static final int VERT_SPACER_COUNT = 4; 
    /**
     * Pixels added by each addVertSpacer() call and added to the icon space to get the text
     * indent.
     */
    public static final int VERT_IMG_PAD = 2; 
                    /**
                     * Order matters here: setDiagram must come before anything that reads the
                     * render config, and calcVertStep must precede calcFields, because the height
                     * uses vertStep_. Registering with table_ means every table change calls
                     * update() on this glyph.
                     */
                    public DbTableGlyph(Point start, Table table, Diagram diagram) {
        super();
        setStart(start);
        table_ = table;
        setDiagram(diagram);
        observable_ = new BasicObservable();
        table_.addObserver(this);
        clickActionCtrl = new DbTableGlyphClickActionCtrl(this);
        subGlyphBuilder = new DbTableSubGlyphBldr(this);
        loadDisplayColumns();
        initColors();
        calcVertStep();
        calcFields();
        observable_.setSuperDesc("TblGly:" + getName());
    }

    /**
     * The builder returns null for columns that need no such icon; those are skipped, so the shape
     * list never holds nulls.
     */
    public void addNotNullGlyphImage(GlyphImage pkGlyph, ArrayList shapes) {
        if (pkGlyph != null) {
            shapes.add(pkGlyph);
        }
    }

    private Font getFont() {
        return getRenderConfig().getFont();
    }

    private void setStart(Point start) {
        start_ = start;
    }

        @Override
        public String toString() {
        return getClassName() + ": " + getName();
    }

    /**
     * Corner radius is the font size plus 1; for a 12-point font the arcs are 13 wide. The size is
     * reduced by 1, as in getBounds2D.
     */
    private RoundRectangle2D getRoundRect(Point startPt) {
        double r = getCornerRadius();
        RoundRectangle2D rect = new RoundRectangle2D.Double(startPt.x, startPt.y, boxWidth_ - 1, boxHeight_ - 1, r, r);
        return rect;
    }

    private void initColors() {
        colorable_ = new BasicColorable();
        colorable_.setColor("MainBox", DefaultColorCtrl.getInstance().getDefaultColorSafe(getClass(), MAIN_BOX_DEFAULT_COLOR));
        colorable_.setColor("MainText", MAIN_TEXT_DEFAULT_COLOR);
    }

        public String getTitleStr() {
        return titleStr_;
    }

        public String getColumnsStr() {
        return columnsStr_;
    }

        public double getWidth() {
        return this.getBounds2D().getWidth();
    }

        public Diagram getDiagram() {
        return diagram_;
    }

        /**
         * Returns a fresh list built from the set, whereas getFkColNms hands out the live field.
         */
        public List getIndexColNms() {
        return new ArrayList(indexColumnNames_);
    }

        public List getFkColNms() {
        return fkColNms_;
    }

        public GlyphPosUtil getPosUtil() {
        return posUtil_;
    }

        /**
         * Mouse points arrive in zoomed screen space, so the bounds are scaled by the zoom level
         * rather than the point being unscaled.
         */
        public boolean containsZoomed(Point2D p) {
        Rectangle2D rawRect = getZoomedBounds();
        boolean contains = rawRect.contains(p);
        return contains;
    }

        public Rectangle2D getZoomedBounds() {
        return Zoomer.zoom(getBounds2D(), getRenderConfig().getZoomLevel());
    }

        public boolean contains(Point2D p) {
        Rectangle2D bounds = getBounds2D();
        boolean contains = bounds.contains(p);
        return contains;
    }

        public boolean contains(double x, double y) {
        Point2D p = new Point2D.Double(x, y);
        return contains(p);
    }

        /**
         * Unzoomed bounds; with start (100,50) and a 200x120 box this gives x=100, y=50, width
         * 199, height 119.
         */
        public Rectangle2D getBounds2D() {
        return new Rectangle2D.Double(start_.getX(), start_.getY(),
            boxWidth_ - 1, boxHeight_ - 1);
    }

        /**
         * The first call creates the image and paints it through refresh(); later calls return the
         * cached image.
         */
        public BufferedImage getImage() {
        if (image_ == null) {
            createBI();
            refresh();
        }
        return image_;
    }

        private void createBI() {
        image_ = GuiHelper.getBufferedImage(getImgWidth(), getImgHeight(), true);
    }

        /**
         * Three pixels wider than the box, leaving margin for the rounded border.
         */
        private int getImgWidth() {
        int imgWidth = (int) boxWidth_ + 3;
        return imgWidth;
    }

        private int getImgHeight() {
        int imgHeight = (int) boxHeight_ + 3;
        return imgHeight;
    }

    private void addVertSpacer() {
        cursor_.translate(0, VERT_IMG_PAD);
    }

        /**
         * Each step feeds the next: the column list and line height decide the box size, the box
         * size decides the layout, and renderImage builds its own shape list to paint.
         */
        public void refresh() {
        scaleFactor_ = getRenderConfig().getScaleFactor();
        loadDisplayColumns();
        calcVertStep();
        calcFields();
        refreshShapes();
        renderImage();
        hasMoved = false;
    }

    /**
     * With "show all" every column is shown. Otherwise a column is kept if it is a primary-key
     * column and keys are shown, or failing that if it is a foreign-key column and those are
     * shown. The else-if adds a column that is both only once. If neither flag is set, the list is
     * empty and only the title row remains.
     */
    private void loadDisplayColumns() {
        displayColumns_ = new ArrayList<>();
        DiagramProps props = diagram_.getDiagramProps();
        List allColumns = new ArrayList<>(table_.values(Column.getClassName()));
        if(props.getShowAllColumns()) {
            displayColumns_ = allColumns;
        } else {
            boolean showPks = props.getShowPkColumns();
            boolean showFks = props.getShowFkColumns();
            for (Object columnObj : allColumns) {
                Column column = (Column) columnObj;
                if (showPks && column.isPkField(table_)) {
                    displayColumns_.add(column);
                } else if (showFks && table_.getIsFkCol(column.getName())) {
                    displayColumns_.add(column);
                }
            }
        }
    }

        /**
         * Returns false when no image exists, leaving creation to getImage(). Otherwise it returns
         * true when the image size differs from the box size truncated to int.
         */
        private boolean needNewBI() {
        boolean need = false;
        if (image_ != null) {
            if (!((image_.getWidth() == (int) boxWidth_)
                && (image_.getHeight() == (int) boxHeight_))) {
                need = true;
            }
        }
        return need;
    }

        private boolean isDisplayedColumn(String colNm) {
        boolean isDisplayed = getColumnPos(colNm) >= 0;
        return isDisplayed;
    }

        /**
         * Linear search by exact name; returns the first match's row index, or -1 when the column
         * is not displayed.
         */
        public int getColumnPos(String colNm) {
        int pos = -1;
        int i = 0;
        for(Column column : displayColumns_) {
            if (column.getName().equals(colNm)) {
                pos = i;
                break;
            }
            i++;
        }
        return pos;
    }

        /**
         * Returns null for a column that is not displayed.
         */
        public Rectangle2D getColumnBounds(String colNm) {
        Rectangle2D rawRect = null;
        if (isDisplayedColumn(colNm)) {
            int pos = getColumnPos(colNm);
            Rectangle2D box = getBounds2D();
            double x = box.getX() + 1.0;
            // rows start below the title line and the separator
            double y = box.getY() + (pos + 1.3) * vertStep_ + 3.0 + 4.0;
            final int border = 4;
            rawRect = new Rectangle2D.Double(x, y, box.getWidth() - (border + 1), vertStep_);
        }
        return rawRect;
    }

        public List getShapes() {
        return refreshShapes();
    }

        /**
         * Builds every drawable for the current state, walking cursor_ down from the title to the
         * last column row. It also refreshes the index names and clears the foreign-key name list
         * as side effects.
         */
        public ArrayList refreshShapes() {
        int indentL = getIndent();
        refreshIndexColumns();

        ArrayList shapes = new ArrayList();
        StringBuffer colsSb = new StringBuffer();

        initNmLists();
        clickActionCtrl.checkRebuildRequired();

        
        // The position helper gets this pass's render config, width and start before any sub-glyph
        // is requested, so icon positions match the current box.
        posUtil_.setRenderConfig(getRenderConfig());
        posUtil_.setBoxWidth(boxWidth_);
        posUtil_.setCoordSpace(getStart());
        // The cursor starts at the top and drops one line plus the pad to the title row.
        cursor_ = new Point(0, 0);
        int vertStep = getVertStep();
        cursor_.translate(0, vertStep);
        addVertSpacer();

        GlyphImage tablePropsGlyph = subGlyphBuilder.getTablePropsGlyph();
        shapes.add(tablePropsGlyph);
        // Title text is indented past the icon column; the same indent is undone after the title.
        cursor_.translate(indentL, 0);


        titleStr_ = subGlyphBuilder.getTitleStr();
        GlyphTextLine headerTextLine = subGlyphBuilder.getTableGlyphText(titleStr_);
        double tblNmStartX = headerTextLine.getStart().getX();
        shapes.add(headerTextLine);

        
        subGlyphBuilder.getDeleteTableGlyph(tblNmStartX);

        GlyphImage showDataGlyph = subGlyphBuilder.getShowDataGlyph();
        addNotNullGlyphImage(showDataGlyph, shapes);

        // Drops 0.3 of a line below the title, truncated; with vertStep 16 this is 4 pixels.
        cursor_.translate(-indentL, (int) (0.3 * vertStep));
        addVertSpacer();

                // The separator spans the box width at the cursor's current height.
                GlyphSeperator seprt = getSeparatorGlyph();
        shapes.add(seprt);

        addVertSpacer();
        // One full line down reaches the first column row.
        cursor_.translate(0, vertStep);

                int count = 0;
        // count is 1-based and tells the add-column glyph which row it sits on.
        for (Column column : displayColumns_) {
            count++;

            
            GlyphImage pkGlyph = subGlyphBuilder.getPkGlyph(column, cursor_);
            addNotNullGlyphImage(pkGlyph, shapes);

            
            GlyphImage nullableGlyph = subGlyphBuilder.getNullableGlyph(column, cursor_);
            addNotNullGlyphImage(nullableGlyph, shapes);

            
            GlyphImage fkGlyph = subGlyphBuilder.getFkGlyph(column, cursor_);
            addNotNullGlyphImage(fkGlyph, shapes);

            
            GlyphImage indexGlyph = getIndexGlyph(column);
            addNotNullGlyphImage(indexGlyph, shapes);

            
            GlyphImage deleteColGlyph = subGlyphBuilder.getDeleteColumnGlyph(column, cursor_);
            addNotNullGlyphImage(deleteColGlyph, shapes);

            
            GlyphImage addColGlyph = subGlyphBuilder.getAddColumnGlyph(column, count, cursor_);
            addNotNullGlyphImage(addColGlyph, shapes);

            
            // Text starts after the icons; the cursor then returns to the left edge and moves down
            // one row.
            cursor_.translate(indentL, 0);
            List columnGlyphTexts = subGlyphBuilder.getColumnGlyphTexts(column, cursor_);
            shapes.addAll(columnGlyphTexts);

                        cursor_.translate(-indentL, vertStep);
        }

        columnsStr_ = colsSb.toString();
        
        // The background rectangle is first in the list, then the click-action drawables, then the
        // icons and text, so later items are painted over earlier ones.
        ArrayList allShapes = new ArrayList();
        allShapes.add(getRectGlyph());
        allShapes.addAll(clickActionCtrl.getDrawables());
        allShapes.addAll(shapes);

        return allShapes;
    }

    private void initNmLists() {
        fkColNms_ = new ArrayList();
    }

        /**
         * The highlight follows the same rounded outline as the box, scaled to the diagram's zoom.
         */
        public List<IDrawable> getHilightShapes(Diagram diagram) {
        RoundRectHighLighter hilighter = new RoundRectHighLighter(getRoundRect(start_));
        return hilighter.getHilightShapes(diagram.getZoom());
    }

        private List getFkColumnNames() {
        return table_.getFkColNames();
    }

        /**
         * Rebuilt from scratch so that removed indexes drop out of the set.
         */
        private void refreshIndexColumns() {
        indexColumnNames_ = new HashSet();
        for (Object indexObj : table_.values(Index.getClassName())) {
            Index index = (Index) indexObj;
            indexColumnNames_.addAll(index.getColumns());
        }
    }

    public void setAngle(double angle) {
    }

    /**
     * Paints through the pre-imaged path, which uses getImage() rather than drawing the shapes
     * directly.
     */
    public void draw(Graphics2D g2, Zoom zoom) {
        DrawableUtil.drawPreImaged(this, g2, zoom);
    }

        public void setDirtyTracker(IDirtyTracker tracker) {
        dirtyTracker_ = tracker;
    }

        /**
         * Does nothing until a tracker has been set.
         */
        private void notifyDirty() {
        if (dirtyTracker_ != null) {
            dirtyTracker_.notifyDirty(this);
        }
    }

        public int getObserverCount() {
        return observable_.getObserverCount();
    }

        public void removeAllObservers() {
        observable_.removeAllObservers();
    }

        public void addObserver(IObserver observer) {
        observable_.addObserver(observer);
    }

        /**
         * A null chain starts a new one. This glyph is appended before forwarding, so receivers
         * can see it passed through.
         */
        public void notifyObservers(UpdateChain chain) {
        if (chain == null) {
            chain = new UpdateChain();
        } 
        chain.add(this);
        observable_.notifyObservers(chain);
    }

    
    public void removeObserver(IObserver observer) {
        observable_.removeObserver(observer);
    }

    
            public static String getClassName() {
        return DbTableGlyph.class.getSimpleName();
    }

    
    public String getObjectName() {
        return getTableName();
    }

    
    public boolean isSelectable() {
        return true;
    }

        public String getTableName() {
        return table_.getName();
    }

        public Table getTable() {
        return table_;
    }

    
        public String getName() {
        return getTable().getDotNote();
    }

        /**
         * Copies the point so later changes to the caller's object do not move the glyph. The
         * image is not refreshed here; mouseUp does that once the drag ends.
         */
        public void move(Point p) {
        setStart(new Point(p)); 
        hasMoved = true;
        notifyDirty();
    }

    
    public void setSelected(boolean selected) {
        selected_ = selected;
    }

    
    public boolean getSelected() {
        return selected_;
    }

    
        /**
         * Built from the same rounded rectangle as the box, so the shadow follows its outline.
         */
        public RoundRectSpotShadow getShadow() { 
        String nm = getClassName() + " - " + getName();
        RoundRectangle2D rect = getRoundRect(start_);
        RoundRectSpotShadow shadow = new RoundRectSpotShadow(rect, nm);
        return shadow;
    }

    /**
     * getIndent() is called for no stored result. Width comes from the builder; height comes from
     * vertStep_ and the column count.
     */
    private void calcFields() {
        getIndent();
        calcWidth();
        calcHeight();
    }

    private void calcWidth() {
        boxWidth_ = subGlyphBuilder.getMaxWidth();
    }

    /**
     * Example: vertStep 16 with 3 columns gives 16*4 + 8 + 1 + 8 = 81 pixels. The extra line is
     * for the title, and the half line covers the gaps around the separator.
     */
    private void calcHeight() {
        final int verticalPadding = 8;
        boxHeight_ = getVertStep() * (displayColumns_.size() + 1)
            + (int) (0.5 * getVertStep())
            + 1 + verticalPadding;
    }

    /**
     * Indent = icon space from the position helper + 2.
     */
    private int getIndent() {
        return posUtil_.getIconSpace() + VERT_IMG_PAD;
    }

        /**
         * No-op until getImage() has created the image. It replaces the image on a size change,
         * paints the fresh shapes with antialiasing at the render config's zoom, and disposes the
         * graphics context.
         */
        private void renderImage() throws IllegalArgumentException {
        if (image_ != null) {
            if (needNewBI()) {
                createBI();
            }
            Graphics2D gfx = (Graphics2D) image_.getGraphics();
            gfx.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
            gfx.setPaint(Color.BLACK);
            DrawableUtil.drawMixedItems(refreshShapes(), gfx, this.getRenderConfig().getZoom());
            gfx.dispose();
        }
    }

        /**
         * getRenderConfig dereferences diagram_, so a null diagram fails here.
         */
        public void setDiagram(Diagram diagram) {
        diagram_ = diagram;
        posUtil_.setRenderConfig(getRenderConfig());
    }

        public RenderConfig getRenderConfig() {
        return diagram_.getRenderConfig();
    }

        public int getVertStep() {
        return vertStep_;
    }

        public int getCornerRadius() {
        int r = getFont().getSize() + 1;
        return r;
    }

    /**
     * Must run before calcFields, since the height and all row offsets are multiples of vertStep_.
     */
    private void calcVertStep() {
        vertStep_ = GuiHelper.getFontLineHeight(getFont());
    }

        private GlyphImage getIndexGlyph(Column column) {
        GlyphImage glyphImage = subGlyphBuilder.getIndexGlyph(column, cursor_);
        return glyphImage;
    }

        /**
         * The line starts 1 pixel in and ends 2 short of the box width, at the cursor's height, in
         * coordinates relative to start_.
         */
        private Line2D getSeparatorLine() {
        final double metalFix = 1.0;
        Line2D line = new Line2D.Double(cursor_.getX() + metalFix, cursor_.getY(), cursor_.getX() + boxWidth_ - 2,
            cursor_.getY());
        return line;
    }

        private GlyphSeperator getSeparatorGlyph() {
        Line2D line = getSeparatorLine();
        GlyphSeperator sep = new GlyphSeperator(line.getP1(), line.getP2(), Color.GRAY);
        sep.setCoordSpace(start_);
        return sep;
    }

    /**
     * Built at the origin and placed by a copy of start_ as its coordinate space.
     */
    private RectGlyph getRectGlyph() {
        RoundRectangle2D rect = getRoundRect(new Point(0, 0));
        RectGlyph rectGlyph = new RectGlyph(rect);
        rectGlyph.setBgColor(colorable_.getColor("MainBox"));
        rectGlyph.setUseGradient(useGradient_);
        rectGlyph.setCoordSpace(new Point(start_));
        return rectGlyph;
    }

        public Point getStart() {
        return start_;
    }

        /**
         * Only logs; scale factor is taken from the render config on each refresh().
         */
        public void setScaleFactor(double sf) {
        LogUtil.logErr("DbTableGlyph.setScaleFactor() should not be called.");
    }

        public double getScaleFactor() {
        return scaleFactor_;
    }

    /**
     * Called when the observed table changes; the controller is refreshed before the glyph so the
     * new shapes include its drawables.
     */
    public void update(UpdateChain chain) {
        clickActionCtrl.refresh();
        this.refresh();
        notifyObservers(chain);
    }

    public Color getColor(String key) {
        return colorable_.getColor(key);
    }

    public List getKeys() {
        return colorable_.getKeys();
    }

        /**
         * A new MainBox color is also saved as the class default, so glyphs created later start
         * with it. Every change re-renders and marks the glyph dirty.
         */
        public void setColor(String key, Color color) {
        colorable_.setColor(key, color);
        boolean mainBox = key.equals("MainBox");
        if (mainBox) {
            DefaultColorCtrl.getInstance().putDefaultColor(this.getClass(), color);
        }
        refresh();
        notifyDirty();
    }

        public void setName(String newName) {
    }

    
    public void reclaimMemory() {
    }

        public void setUseGradient(boolean flag) {
        useGradient_ = flag;
    }

        public boolean getUseGradient() {
        return useGradient_;
    }

        /**
         * The copy shares the table, diagram and start point and registers itself as another
         * observer of the table. Copying the MainBox color goes through setColor, which stores it
         * as the default again.
         */
        public ICopyable copy() {
        DbTableGlyph copy = new DbTableGlyph(start_, table_, diagram_);
        copy.setColor("MainBox", getColor("MainBox"));
        return copy;
    }

        public Object getGlyphObject() {
        return getTable();
    }

        public DbTableGlyphClickActionCtrl getClickActionCtrl() {
        return clickActionCtrl;
    }

        private boolean contains(MouseEvent e) {
        return contains(e.getPoint());
    }

    /**
     * Activates the controller only while the pointer is over the box. Each move over it
     * re-renders, so hover drawables appear at once.
     */
    public void mouseMoved(MouseEvent e) {
        boolean isOverGlyph = containsZoomed(e.getPoint());
        clickActionCtrl.setIsActive(isOverGlyph);
        if (isOverGlyph) {
            clickActionCtrl.mouseMoved(e);
            refresh();
        } else {
            clickActionCtrl.checkClearClickActions();
        }
    }

        /**
         * Publishes the table in the central lookup before the click runs. If the click was
         * handled and the table is still in its schema, hover state is cleared and replayed
         * through mouseMoved. A table the click removed from its schema is not redrawn.
         */
        public boolean mouseDown(MouseEvent e) {
        boolean processed = false;
        boolean isOverGlyph = containsZoomed(e.getPoint());
        if (isOverGlyph) {
            CentralLookup cl = CentralLookup.getDefault();
            cl.addOrReplace(table_);
            processed = clickActionCtrl.mouseDown(e);
            boolean stillInSchema = table_.getSchema().contains(
                Table.getClassName(), table_.getName());
            if (processed && stillInSchema) {
                clickActionCtrl.checkClearClickActions();
                mouseMoved(e);
            }
        }
        return processed;
    }

    /**
     * The controller always sees the release; re-rendering happens only after a move.
     */
    public void mouseUp(MouseEvent e) {
        clickActionCtrl.mouseUp(e);
        if (hasMoved) {
            clickActionCtrl.refresh();
            this.refresh();
        }
    }

        /**
         * Returns the live list, which the next refresh() replaces rather than changes.
         */
        public List<Column> getDisplayColumns() {
        return displayColumns_;
    }
}
