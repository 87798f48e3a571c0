/*
 * Rebuilds a saved diagram from XML against the Database given to the constructor. It reads table
 * glyphs from every "TbGl" element, foreign-key links from every "FkGl" element, and a render
 * config from the first "RnCf" element. The loaded verbosity settings are converted to a
 * DbVerbosity, and a link strategy is chosen by the stored strategy name.
 */
package com.seltatro.dbwrench.diagram;

import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.xml.DbTableGlyphXmlCtrl;
import com.seltatro.dbwrench.xml.FkGlyphXmlCtrl;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.IGlyphStore;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.core.VerbosityConfig;
import com.seltatro.sketch.linkStrategies.LinkStrategy;
import com.seltatro.sketch.linkStrategies.OffsetDirect;
import com.seltatro.sketch.xml.RenderConfigXmlCtrl;
import com.seltatro.util.Validator;
import com.seltatro.util.XmlHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DbwGlyphStore
	implements IGlyphStore {

	private Database db_;
	private RenderConfigXmlCtrl	rcXmlCtrl_;
	private DbTableGlyphXmlCtrl dbGlyphXmlCtrl_;
	private FkGlyphXmlCtrl fkGlyphXmlCtrl_;

	public DbwGlyphStore( Database db ) {
		this.db_ = db;
		this.rcXmlCtrl_ = new RenderConfigXmlCtrl();
		this.dbGlyphXmlCtrl_ = new DbTableGlyphXmlCtrl();
		this.fkGlyphXmlCtrl_ = new FkGlyphXmlCtrl();
	}

	/**
	 * @param elmDiagram - element whose TbGl child elements are read
	 */
	@Override
	public List getStoredGlyphs( Element elmDiagram
	  , Diagram diagram )
	{
		List glyphs = new ArrayList();
		// getElementsByTagName matches all descendants, not only direct children, in document
		// order.
		NodeList nl = elmDiagram.getElementsByTagName( "TbGl" );
		for( int i = 0; i < nl.getLength(); i++ ) {
			glyphs.add( DbTableGlyphXmlCtrl.fromXml(
			  (Element)nl.item( i ), this.db_, diagram ));
		}
		return glyphs;
  }

	@Override
	public RenderConfig getRenderConfig( Element elmDiagram )
	{
		Element elmRc = XmlHelper.getFirstElementByTagName(
		  elmDiagram, "RnCf" );
		RenderConfig rcOut = rcXmlCtrl_.fromXml( elmRc );

		// Convert the loaded verbosity config to a DbVerbosity.
		
		VerbosityConfig vbCfg = rcOut.getVerbosityConfig();
		// Keeps the loaded show flags but wraps them in a DbVerbosity, which DbTableTextBuilder
		// casts to.
		DbVerbosity dbVbCfg = new DbVerbosity(
		  vbCfg.getShowFlagsMap() );
		rcOut.set( dbVbCfg );

		
		// The name is the one recorded by the fromXml call above, so this must follow it. Any name
		// other than "KeyToKeyStrategy", or a missing one, leaves OffsetDirect.
		String strategyName = rcXmlCtrl_.getLastLinkStrategyName();
		LinkStrategy strategy = new OffsetDirect();
		if( Validator.isStringValid( strategyName ) ) {
			if( strategyName.equals( "KeyToKeyStrategy" ) ) {
				strategy = new KeyToKeyStrategy( db_ );
			}
		}
		rcOut.setLinkStrategy( strategy );
		return rcOut;
	  }

	@Override
	public List getStoredLinks( Element elmDiagram
	  , Diagram diagram )
	{
		List links = new ArrayList();
		// Matches "FkGl" elements at any depth, just as table glyphs are found.
		NodeList nl = elmDiagram.getElementsByTagName( 
		  "FkGl" );
		for( int i = 0; i < nl.getLength(); i++ ) {
			ForeignKeyGlyph link = FkGlyphXmlCtrl.fromXml(
			  (Element)nl.item( i ), this.db_, diagram );
			links.add( link );
		}
		return links;
	}
}
