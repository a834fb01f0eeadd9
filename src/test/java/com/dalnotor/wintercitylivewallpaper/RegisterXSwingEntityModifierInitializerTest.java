/*
 * Runs the swing initializer on a plain Entity with no Android runner, stepping time by direct
 * onUpdate calls so that each angle is exact.
 */
package com.dalnotor.wintercitylivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;
import org.junit.Test;

public class RegisterXSwingEntityModifierInitializerTest {
	/**
	 * 8π over 10 s is four swings of 2π, 2.5 s each, so 0.625 s is a quarter swing.
	 */
	private static final float EIGHT_PI = (float) (Math.PI * 8);

	/** A flake spawned at X 100 with the snowfall's swing: four full swings in 10 s. */
	private static Entity swingingFlake(boolean loop) {
		Entity flake = new Entity(100, 0);
		new RegisterXSwingEntityModifierInitializer<Entity>(10, 0, EIGHT_PI, 3, 25, loop).onInitializeParticle(new Particle<Entity>(flake));
		return flake;
	}

	@Test
	public void swingsAroundTheSpawnPointByAnAmplitudeInItsRange() {
		Entity flake = swingingFlake(false);
		flake.onUpdate(0.625f); // a quarter of one swing: the angle is pi / 2
		float amplitude = flake.getX() - 100;
		// sin(π/2) is 1, so X minus 100 is the random amplitude itself.
		assertTrue(amplitude >= 3 && amplitude <= 25);
		flake.onUpdate(0.625f); // half a swing: back at the spawn point
		assertEquals(100, flake.getX(), 0.001);
		flake.onUpdate(0.625f);
		// After 1.875 s the angle is 0.1875 * 8π = 3π/2, where sin is -1.
		assertEquals(100 - amplitude, flake.getX(), 0.001);
	}

	@Test
	public void repeatsOnlyWhenLooping() {
		Entity once = swingingFlake(false);
		Entity looping = swingingFlake(true);
		once.onUpdate(10);
		looping.onUpdate(10);
		once.onUpdate(0.625f);
		looping.onUpdate(0.625f);
		assertEquals(100, once.getX(), 0.001);
		assertTrue(Math.abs(looping.getX() - 100) >= 3);
	}
}
