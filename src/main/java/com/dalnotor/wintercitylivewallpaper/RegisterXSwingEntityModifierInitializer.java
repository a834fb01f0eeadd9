/*
 * Gives each spawned particle its own swing modifier, built around the particle's X at spawn and a
 * random amplitude that the anonymous modifier captures, so particles from one initializer swing
 * independently, each from the moment it appears.
 */
package com.dalnotor.wintercitylivewallpaper;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DurationEntityModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Makes each new particle swing sideways: its entity gets a modifier that sets X to the spawn X
 * plus amplitude * sin(angle), the angle running from pFromValue to pToValue over pDuration
 * seconds. The amplitude is picked for each particle between pMinAmplitude and pMaxAmplitude.
 * With pLoop the swing starts again each time it ends.
 */
public class RegisterXSwingEntityModifierInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private final float mMinAmplitude;
	private final float mMaxAmplitude;
	private final boolean mLoop;

	public RegisterXSwingEntityModifierInitializer(final float pDuration, final float pFromValue, final float pToValue, final float pMinAmplitude, final float pMaxAmplitude, final boolean pLoop) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mMinAmplitude = pMinAmplitude;
		this.mMaxAmplitude = pMaxAmplitude;
		this.mLoop = pLoop;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		final T entity = pParticle.getEntity();
		// Read once at spawn as the fixed centre; every update sets X absolutely around it.
		final float centerX = entity.getX();
		// Math.random() lies in [0, 1), so with min 3 and max 25 a draw of 0.5 gives 3 + 0.5 * 22
		// = 14.
		final float amplitude = this.mMinAmplitude + (float) Math.random() * (this.mMaxAmplitude - this.mMinAmplitude);
		final IEntityModifier swing = new DurationEntityModifier(this.mDuration) {
			@Override
			protected void onSetValue(final IEntity pEntity, final float pPercentageDone) {
				// With 0 to 8π, a quarter of the duration done gives an angle of 2π, one whole
				// swing back at the centre.
				final float angle = mFromValue + (mToValue - mFromValue) * pPercentageDone;
				pEntity.setX(centerX + amplitude * (float) Math.sin(angle));
			}
		};
		entity.registerEntityModifier(this.mLoop ? new LoopEntityModifier(swing) : swing);
	}
}
