/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/** A plain holder of its values: no particle is changed by it here. */
public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	private final float[] mValues;

	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
		// AndEngine's version fades a particle's alpha between these times of its life.
		this.mValues = new float[] { pFromTime, pToTime, pFromAlpha, pToAlpha };
	}
}
