/*
 * Builds a new Diagram named DEFAULT_DIA_NM. Its render config's link strategy and font size, and
 * whether foreign key names show, come from the current user's diagram options. Without a user it
 * falls back to OffsetDirect, a 9-point font and showing names. The ER notation is the factory's
 * best guess.
 */
package com.seltatro.dbwrench.diagram.bldr;

import com.seltatro.coreclasses.option.IOptionMgr;
import com.seltatro.dbwrench.diagram.DbVerbosity;
import com.seltatro.dbwrench.diagram.KeyToKeyStrategy;
import com.seltatro.dbwrench.diagram.relation.notation.erNotation.DbwErNotationFactory;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.security.App;
import com.seltatro.dbwrench.security.DbUser;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.linkStrategies.LinkStrategy;
import com.seltatro.sketch.linkStrategies.OffsetDirect;
import com.seltatro.sketch.relation.notation.erNotation.IErNotation;
import com.seltatro.sketch.xml.DiagramProps;

import java.awt.Font;
import java.util.ArrayList;

/** Creates a default Dbwrench Diagram **/
public class DefaultDbwDiagramBldr
{
  public static final String DEFAULT_DIA_NM = "diagramA";

  public Diagram createDefaultDiagram(Database db)
  {

    // Create default render config
    DbUser user = App.getUser();
    // Defaults hold only when App.getUser() returns null; otherwise all three are overwritten from
    // the options.
    LinkStrategy strategy = new OffsetDirect();
    int fontSize = 9;
    boolean showFkNms = true;
    String strategyStr;

    if(user != null) {
      IOptionMgr diagramOptMgr = user.getOptionMgr("diagram.option.mgr");

      int strategyId = diagramOptMgr.getIntValue("diagram.default.strategy");
      // Only option value 2 selects key-to-key linking, e.g. 2 gives KeyToKeyStrategy(db), while 0
      // or any other value gives OffsetDirect.
      strategyStr = strategyId == 2 ? "Primary Key to Foreign Key Column" : "Table Direct";

      if(strategyStr.equals("Primary Key to Foreign Key Column"))
      {
        strategy = new KeyToKeyStrategy(db);
      }
      else
      {
        strategy = new OffsetDirect();
      }


      fontSize = diagramOptMgr.getIntValue("diagram.default.font.size");
      showFkNms = diagramOptMgr.getBoolValue("diagram.show.fk.nms");

    }


    // The font family is fixed; only its size comes from the options.
    Font newFont = new Font("Verdana", Font.PLAIN, fontSize);
    DbVerbosity dbVerbosity = new DbVerbosity();
    // Scale factor 1.0 starts the diagram at full size.
    RenderConfig rc = new RenderConfig(1.0, strategy, dbVerbosity);
    rc.setFont(newFont);


    // Create default diagram
    Diagram diagram = new Diagram(DEFAULT_DIA_NM, rc, new ArrayList());
    DiagramProps props = diagram.getDiagramProps();
    props.setErNotation(getErNotation());
    props.setShowFkNames(showFkNms);



    return diagram;
  }

  private IErNotation getErNotation()
  {
    return DbwErNotationFactory.getInstance().getBestGuessNotation();
  }

}
