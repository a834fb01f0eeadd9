/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

/** A plain holder of its values: no particle is changed by it here. */
public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float[] mValues;

	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
		this.mValues = new float[] { pRed, pGreen, pBlue };
	}

	/**
	 * AndEngine's version sets each particle to this colour.
	 */
	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
	}
}
