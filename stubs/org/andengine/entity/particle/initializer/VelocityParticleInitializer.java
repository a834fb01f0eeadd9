/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

/** A plain holder of its values: no particle is changed by it here. */
public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float[] mValues;

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.mValues = new float[] { pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY };
	}

	/**
	 * AndEngine's version gives each particle a random velocity within these bounds.
	 */
	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
	}
}
