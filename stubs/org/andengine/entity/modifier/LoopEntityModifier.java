/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Starts its modifier again each time it ends, so it never finishes. */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		this.mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
		if (this.mEntityModifier.isFinished()) {
			// Time past the end of the inner modifier is dropped here, while AndEngine's loop
			// carries it into the next round.
			this.mEntityModifier.reset();
		}
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
