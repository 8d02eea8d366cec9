// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.entity.RenderManager: the camera angles and options renderers read.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.settings.GameSettings;

public class RenderManager {
	public float field_78732_j;
	public float field_78735_i;
	public GameSettings field_78733_k = new GameSettings();

	public RenderManager() {
	}
}
