/*
 * Callback that receives the level table keyed by level number; failures go to ErrorReporter's
 * onError.
 */
package com.sollelix.sollelix.callback;

import com.sollelix.sollelix.model.LevelRecord;

import java.util.Map;

/**
 * Receives the levels by number.
 */
public abstract class LevelMapSink extends ErrorReporter {

	public abstract void onResult(Map<Integer, LevelRecord> levels);
}
