/*
 * Checks a zone's equality, default colour and change notices. Two zones are equal when their name
 * and second string match, whatever their bounds or colour. Observers receive an update chain
 * holding the zone when its name or origin changes.
 */
package com.seltatro.sketch.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltatro.coreclasses.notification.UpdateChain;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ZoneTest {
	@Test
	void equalityObserversAndDefaultColour() {
		Zone zone = new Zone("A", "t", new Rectangle(0, 0, 10, 10));
		Zone other = new Zone("A", "t", new Rectangle(5, 5, 1, 1));
		other.setColor(Color.RED);
		assertEquals(zone, other, "bounds and colour are not compared");
		assertNotEquals(zone, new Zone("A", "u", zone.getBounds()));
		assertNotEquals(zone, new Zone("B", "t", zone.getBounds()));
		assertNotEquals(zone, "A");
		// The colour set on `other` above is what this fresh zone starts with.
		assertEquals(Color.RED, new Zone("C", "t", zone.getBounds()).getColor(), "the last colour is the default");

		List<UpdateChain> chains = new ArrayList<>();
		// Each update chain sent to the observer is collected so the count of notices can be
		// checked.
		zone.addObserver(chains::add);
		zone.setName("B");
		zone.setColor(Zone.DEFAULT_COLOR);
		zone.setOrigin(new Point(3, 4));
		// Three setters ran, but only the name and origin changes sent a chain.
		assertEquals(2, chains.size(), "a colour is not told");
		assertTrue(chains.get(0).contains(zone));
		// The qualified name is the prefix "Zone." followed by the current name.
		assertEquals("Zone.B", zone.getQN());
		// Moving the origin keeps the 10 by 10 size.
		assertEquals(new Rectangle(3, 4, 10, 10), zone.getBounds());
	}
}
