// Stand-in for Minecraft 1.12.2 net.minecraft.util.EntityDamageSourceIndirect: damage by a projectile (immediate) for a shooter (true source).
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
	private final Entity indirectEntity;

	public EntityDamageSourceIndirect(String damageType, Entity source, @Nullable Entity indirectEntity) {
		super(damageType, source);
		this.indirectEntity = indirectEntity;
	}

	@Override
	@Nullable
	public Entity func_76364_f() {
		return this.field_76386_o;
	}

	@Override
	@Nullable
	public Entity func_76346_g() {
		return this.indirectEntity;
	}
}
