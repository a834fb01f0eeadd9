/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs once over its duration, handing each update the share of the duration done so far. */
public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		// Once finished it keeps setting the end value on each update; AndEngine's duration
		// modifiers then do nothing.
		this.mSecondsElapsed = Math.min(this.mSecondsElapsed + pSecondsElapsed, this.mDuration);
		this.onSetValue(pEntity, this.mSecondsElapsed / this.mDuration);
	}

	protected abstract void onSetValue(IEntity pEntity, float pPercentageDone);

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}
}
