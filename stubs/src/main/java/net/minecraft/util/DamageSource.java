// Stand-in for Minecraft 1.12.2 net.minecraft.util.DamageSource: a kind of damage and its flags.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.Explosion;

public class DamageSource {
	public static final DamageSource field_76372_a = new DamageSource("inFire").setFireDamage();
	public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().setFireDamage();
	public static final DamageSource field_76371_c = new DamageSource("lava").setFireDamage();
	public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
	public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().setMagicDamage();
	public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();

	private boolean isUnblockable;
	private boolean fireDamage;
	private boolean projectile;
	private boolean magicDamage;
	private boolean explosion;
	private boolean damageIsAbsolute;

	/**
	 * The name is dropped in this stub, unlike Minecraft, which keeps it as the source's damage
	 * type.
	 */
	public DamageSource(String damageType) {
	}

	public static DamageSource func_76358_a(EntityLivingBase mob) {
		return new EntityDamageSource("mob", mob);
	}

	public static DamageSource func_188403_a(Entity source, @Nullable EntityLivingBase indirect) {
		return new EntityDamageSourceIndirect("mob", source, indirect);
	}

	public static DamageSource func_76356_a(Entity projectile, @Nullable Entity thrower) {
		return new EntityDamageSourceIndirect("thrown", projectile, thrower).func_76349_b();
	}

	public static DamageSource func_92087_a(Entity source) {
		// Minecraft also marks this source as thorns damage; this stub sets only the magic flag.
		return new EntityDamageSource("thorns", source).setMagicDamage();
	}

	public static DamageSource func_94539_a(@Nullable Explosion explosion) {
		return func_188405_b(explosion == null ? null : explosion.func_94613_c());
	}

	public static DamageSource func_188405_b(@Nullable EntityLivingBase exploder) {
		// Minecraft also makes both explosion sources scale with difficulty; this stub does not.
		return exploder == null ? new DamageSource("explosion").setExplosion() : new EntityDamageSource("explosion.player", exploder).setExplosion();
	}

	public DamageSource func_76349_b() {
		this.projectile = true;
		return this;
	}

	public DamageSource func_76348_h() {
		this.isUnblockable = true;
		return this;
	}

	public DamageSource setFireDamage() {
		this.fireDamage = true;
		return this;
	}

	public DamageSource setMagicDamage() {
		this.magicDamage = true;
		return this;
	}

	public DamageSource setExplosion() {
		this.explosion = true;
		return this;
	}

	public boolean func_76352_a() {
		return this.projectile;
	}

	public boolean func_94541_c() {
		return this.explosion;
	}

	public boolean func_76363_c() {
		return this.isUnblockable;
	}

	public boolean func_151517_h() {
		return this.damageIsAbsolute;
	}

	public boolean func_82725_o() {
		return this.magicDamage;
	}

	public boolean func_76347_k() {
		return this.fireDamage;
	}

	@Nullable
	public Entity func_76364_f() {
		return func_76346_g();
	}

	@Nullable
	public Entity func_76346_g() {
		return null;
	}
}
