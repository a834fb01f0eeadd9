/*
 * Stand-in for the AndEngine game engine, which is not rebuilt here: it draws nothing and keeps
 * only what the live wallpaper calls, so that the wallpaper runs under Robolectric.
 */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {

	float getX();

	void setX(float pX);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	/** Runs the entity's modifiers, then its children's updates. */
	void onUpdate(float pSecondsElapsed);
}
