/*
 * Abstract sink that a caller extends to receive one parsed ProfileRecord.
 */
package com.sollelix.sollelix.callback;

import com.sollelix.sollelix.model.ProfileRecord;

/**
 * Receives one profile.
 */
public abstract class ProfileSink extends ErrorReporter {

	public abstract void onResult(ProfileRecord profile);
}
