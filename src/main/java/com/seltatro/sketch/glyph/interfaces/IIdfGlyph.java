package com.seltatro.sketch.glyph.interfaces;

// STUB until issue E: a glyph known by an identity.
public interface IIdfGlyph {
}
