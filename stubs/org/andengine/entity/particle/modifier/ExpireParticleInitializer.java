/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/** A plain holder of its values: no particle is changed by it here. */
public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float[] mValues;

	public ExpireParticleInitializer(final float pLifeTime) {
		this.mValues = new float[] { pLifeTime };
	}

	/**
	 * AndEngine's version ends each particle once this lifetime has passed.
	 */
	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
	}
}
