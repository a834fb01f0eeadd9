/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/** The engine's particle modifiers are plain holders of their values here. */
public interface IParticleModifier<T extends IEntity> {
}
