// Stand-in for Minecraft 1.12.2 net.minecraft.entity.EntityLivingBase: health, attributes, the damage pipeline with Forge's living
// events, ticking potion effects, held items and armour, item use, targets, knockback and simple walking physics.
package net.minecraft.entity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockVine;
import net.minecraft.block.Block;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class EntityLivingBase extends Entity {
	private final AbstractAttributeMap attributeMap = new AbstractAttributeMap();
	private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<Potion, PotionEffect>();
	private final ItemStack[] handInventory = {ItemStack.field_190927_a, ItemStack.field_190927_a};
	private final ItemStack[] armorArray = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
	private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new LinkedHashMap<EntityEquipmentSlot, ItemStack>();
	private float health;
	public int field_70737_aN;
	public int field_70725_aQ;
	protected boolean field_70729_aU;
	private float lastDamage;
	public float field_70759_as;
	public float field_70747_aH = 0.02F;
	private EntityLivingBase revengeTarget;
	private int revengeTimer;
	private EntityLivingBase lastAttackedEntity;
	protected ItemStack field_184627_bm = ItemStack.field_190927_a;
	protected int field_184628_bn;
	private EnumHand activeHand = EnumHand.MAIN_HAND;

	public EntityLivingBase(World worldIn) {
		super(worldIn);
		func_110147_ax();
		func_70606_j(func_110138_aP());
	}

	@Override
	protected void func_70088_a() {
	}

	protected void func_110147_ax() {
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_111267_a);
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_111266_c);
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_111263_d);
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_111264_e);
		this.attributeMap.func_111150_b(SharedMonsterAttributes.field_188790_f);
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return this.attributeMap.func_111151_a(attribute);
	}

	public float func_110143_aJ() {
		return this.health;
	}

	public void func_70606_j(float health) {
		this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
	}

	public float func_110138_aP() {
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	/**
	 * Posts no LivingHealEvent, unlike Forge's heal.
	 */
	public void func_70691_i(float amount) {
		if (func_110143_aJ() > 0.0F) func_70606_j(func_110143_aJ() + amount);
	}

	public Random func_70681_au() {
		return this.field_70146_Z;
	}

	@Override
	public boolean func_70067_L() {
		return !this.field_70128_L;
	}

	@Override
	public void func_180430_e(float distance, float damageMultiplier) {
		// Posts no LivingFallEvent, unlike Forge.
		PotionEffect jump = func_70660_b(MobEffects.field_76430_j);
		int damage = (int) Math.ceil((distance - 3.0F - (jump == null ? 0.0F : jump.func_76458_c() + 1)) * damageMultiplier);
		if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
	}

	// ---- damage pipeline ----

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		if (func_180431_b(source) || this.field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) return false;
		// No shield blocking or helmet cut for falling blocks here, unlike the game.
		if (source.func_76347_k() && func_70644_a(MobEffects.field_76426_n)) return false;
		boolean fresh = true;
		if (this.field_70172_ad > 10) {
			if (amount <= this.lastDamage) return false;
			func_70665_d(source, amount - this.lastDamage);
			this.lastDamage = amount;
			fresh = false;
		} else {
			this.lastDamage = amount;
			this.field_70172_ad = 20;
			func_70665_d(source, amount);
			this.field_70737_aN = 10;
		}
		Entity attacker = source.func_76346_g();
		if (attacker instanceof EntityLivingBase) {
			func_70604_c((EntityLivingBase) attacker);
			((EntityLivingBase) attacker).lastAttackedEntity = this;
		}
		if (fresh && attacker != null) {
			double dx = attacker.field_70165_t - this.field_70165_t;
			double dz = attacker.field_70161_v - this.field_70161_v;
			// An attacker almost on top gives no knockback here; the game picks a tiny random
			// direction.
			if (dx * dx + dz * dz > 1.0E-4D) func_70653_a(attacker, 0.4F, dx, dz);
		}
		// No totem check before death, unlike the game.
		if (func_110143_aJ() <= 0.0F) func_70645_a(source);
		return true;
	}

	protected void func_70665_d(DamageSource source, float amount) {
		if (func_180431_b(source)) return;
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) return;
		amount = hurt.getAmount();
		// Armour, protection enchantments and absorption are skipped; the game applies them around
		// this resistance step.
		PotionEffect resistance = func_70660_b(MobEffects.field_76429_m);
		if (resistance != null && source != DamageSource.field_76380_i) amount = Math.max(amount * (25 - (resistance.func_76458_c() + 1) * 5) / 25.0F, 0.0F);
		LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(damage)) return;
		if (damage.getAmount() != 0.0F) func_70606_j(func_110143_aJ() - damage.getAmount());
	}

	public void func_70645_a(DamageSource cause) {
		// Only sets the flag; the game also drops loot and credits the killer.
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause)) || this.field_70729_aU) return;
		this.field_70729_aU = true;
	}

	public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
		// Posts no LivingKnockBackEvent, unlike Forge.
		if (this.field_70146_Z.nextDouble() < func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) return;
		this.field_70160_al = true;
		float f = MathHelper.func_76133_a(xRatio * xRatio + zRatio * zRatio);
		this.field_70159_w = this.field_70159_w / 2.0D - xRatio / f * strength;
		this.field_70179_y = this.field_70179_y / 2.0D - zRatio / f * strength;
		if (this.field_70122_E) this.field_70181_x = Math.min(0.4D, this.field_70181_x / 2.0D + strength);
	}

	// ---- targets ----

	public EntityLivingBase func_70643_av() {
		return this.revengeTarget;
	}

	public void func_70604_c(@Nullable EntityLivingBase target) {
		this.revengeTarget = target;
		this.revengeTimer = this.field_70173_aa;
		MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
	}

	public EntityLivingBase func_110144_aD() {
		return this.lastAttackedEntity;
	}

	// ---- potions ----

	public boolean func_70644_a(Potion potion) {
		return this.activePotionsMap.containsKey(potion);
	}

	@Nullable
	public PotionEffect func_70660_b(Potion potion) {
		return this.activePotionsMap.get(potion);
	}

	public Collection<PotionEffect> func_70651_bq() {
		return this.activePotionsMap.values();
	}

	public void func_70690_d(PotionEffect effect) {
		// No applicability check, so undead can get poison here; the game refuses it.
		PotionEffect existing = this.activePotionsMap.get(effect.func_188419_a());
		if (existing == null) {
			this.activePotionsMap.put(effect.func_188419_a(), effect);
			if (!this.field_70170_p.field_72995_K) effect.func_188419_a().func_111185_a(this, this.attributeMap, effect.func_76458_c());
		} else {
			existing.func_76452_a(effect);
			if (!this.field_70170_p.field_72995_K) {
				existing.func_188419_a().func_111187_a(this, this.attributeMap, existing.func_76458_c());
				existing.func_188419_a().func_111185_a(this, this.attributeMap, existing.func_76458_c());
			}
		}
	}

	public void func_184589_d(Potion potion) {
		PotionEffect effect = this.activePotionsMap.remove(potion);
		if (effect != null && !this.field_70170_p.field_72995_K) potion.func_111187_a(this, this.attributeMap, effect.func_76458_c());
	}

	protected void func_70679_bo() {
		Iterator<Potion> it = new java.util.ArrayList<Potion>(this.activePotionsMap.keySet()).iterator();
		while (it.hasNext()) {
			Potion potion = it.next();
			PotionEffect effect = this.activePotionsMap.get(potion);
			if (effect != null && !effect.func_76455_a(this) && !this.field_70170_p.field_72995_K && this.activePotionsMap.get(potion) == effect) func_184589_d(potion);
		}
	}

	// ---- equipment ----

	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		return slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? this.handInventory[slot.func_188454_b()] : this.armorArray[slot.func_188454_b()];
	}

	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		if (slot.func_188453_a() == EntityEquipmentSlot.Type.HAND) this.handInventory[slot.func_188454_b()] = stack;
		else this.armorArray[slot.func_188454_b()] = stack;
	}

	public ItemStack func_184586_b(EnumHand hand) {
		return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
	}

	public void func_184611_a(EnumHand hand, ItemStack stack) {
		func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	public ItemStack func_184614_ca() {
		return func_184586_b(EnumHand.MAIN_HAND);
	}

	public ItemStack func_184592_cb() {
		return func_184586_b(EnumHand.OFF_HAND);
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		return java.util.Arrays.asList(func_184582_a(EntityEquipmentSlot.FEET), func_184582_a(EntityEquipmentSlot.LEGS),
				func_184582_a(EntityEquipmentSlot.CHEST), func_184582_a(EntityEquipmentSlot.HEAD));
	}

	/** Applies the attribute modifiers of changed equipment, as the host does each tick. */
	private void updateEquipmentModifiers() {
		for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
			ItemStack previous = this.lastEquipment.containsKey(slot) ? this.lastEquipment.get(slot) : ItemStack.field_190927_a;
			ItemStack current = func_184582_a(slot);
			// Compares by identity, so an equal new stack reapplies modifiers; the game compares
			// contents and posts LivingEquipmentChangeEvent.
			if (current == previous) continue;
			if (!previous.func_190926_b()) this.attributeMap.func_111148_a(previous.func_77973_b().func_111205_h(slot));
			if (!current.func_190926_b()) this.attributeMap.func_111147_b(current.func_77973_b().func_111205_h(slot));
			this.lastEquipment.put(slot, current);
		}
	}

	// ---- item use ----

	public void func_184598_c(EnumHand hand) {
		ItemStack stack = func_184586_b(hand);
		if (stack.func_190926_b() || func_184587_cr()) return;
		int duration = ForgeEventFactory.onItemUseStart(this, stack, stack.func_77988_m());
		if (duration <= 0) return;
		this.field_184627_bm = stack;
		this.field_184628_bn = duration;
		this.activeHand = hand;
	}

	public boolean func_184587_cr() {
		return !this.field_184627_bm.func_190926_b();
	}

	public EnumHand func_184600_cs() {
		return this.activeHand;
	}

	public ItemStack func_184607_cu() {
		return this.field_184627_bm;
	}

	public int func_184605_cv() {
		return this.field_184628_bn;
	}

	public boolean func_184585_cz() {
		if (!func_184587_cr() || this.field_184627_bm.func_77973_b().func_77661_b(this.field_184627_bm) != EnumAction.BLOCK) return false;
		return this.field_184627_bm.func_77973_b().func_77626_a(this.field_184627_bm) - this.field_184628_bn >= 5;
	}

	protected void func_184608_ct() {
		if (!func_184587_cr()) return;
		if (func_184586_b(this.activeHand) != this.field_184627_bm) {
			func_184602_cy();
			return;
		}
		this.field_184628_bn = ForgeEventFactory.onItemUseTick(this, this.field_184627_bm, this.field_184628_bn);
		if (this.field_184628_bn > 0) this.field_184627_bm.func_77973_b().onUsingTick(this.field_184627_bm, this, this.field_184628_bn);
		if (--this.field_184628_bn <= 0 && !this.field_70170_p.field_72995_K) func_71036_o();
	}

	protected void func_71036_o() {
		if (!func_184587_cr()) return;
		ItemStack copy = this.field_184627_bm.func_77946_l();
		ItemStack result = this.field_184627_bm.func_77973_b().func_77654_b(this.field_184627_bm, this.field_70170_p, this);
		result = ForgeEventFactory.onItemUseFinish(this, copy, this.field_184628_bn, result);
		func_184611_a(this.activeHand, result);
		func_184602_cy();
	}

	/** The host's release of the use button: the item is told how many use ticks were left. */
	public void func_184597_cx() {
		if (func_184587_cr() && !ForgeEventFactory.onUseItemStop(this, this.field_184627_bm, this.field_184628_bn)) {
			this.field_184627_bm.func_77973_b().func_77615_a(this.field_184627_bm, this.field_70170_p, this, this.field_184628_bn);
		}
		func_184602_cy();
	}

	public void func_184602_cy() {
		this.field_184627_bm = ItemStack.field_190927_a;
		this.field_184628_bn = 0;
	}

	public void func_184609_a(EnumHand hand) {
		ItemStack stack = func_184586_b(hand);
		// Only calls the item's hook; the game also starts the swing and tells tracking clients.
		if (!stack.func_190926_b()) stack.func_77973_b().onEntitySwing(this, stack);
	}

	// ---- ticking ----

	@Override
	public void func_70071_h_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
		super.func_70071_h_();
		func_184608_ct();
		updateEquipmentModifiers();
		func_70636_d();
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// No drowning, suffocation or experience drop here, unlike the game's living update.
		if (func_110143_aJ() <= 0.0F && ++this.field_70725_aQ >= 20) func_70106_y();
		if (this.field_70737_aN > 0) --this.field_70737_aN;
		if (this.field_70172_ad > 0) --this.field_70172_ad;
		// Clears the field directly, so no LivingSetAttackTargetEvent is posted, unlike the game's
		// setter.
		if (this.revengeTarget != null && (this.revengeTarget.field_70128_L || this.field_70173_aa - this.revengeTimer > 100)) this.revengeTarget = null;
		func_70679_bo();
	}

	/** A move along the motion, then gravity and drag (as the host's travel). */
	public void func_70636_d() {
		// Ladders only cap the fall speed here; the game also caps sideways speed at 0.15 and
		// stops a sneaking climber sliding.
		if (func_70617_f_()) {
			this.field_70143_R = 0.0F;
			this.field_70181_x = Math.max(this.field_70181_x, -0.15D);
		}
		func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		if (!func_189652_ae()) this.field_70181_x -= 0.08D;
		// Ground friction is fixed at 0.546, the game's ordinary-block value (0.6 × 0.91); the
		// game reads each block's slipperiness, and water and lava drag are absent here.
		float friction = this.field_70122_E ? 0.546F : 0.91F;
		this.field_70159_w *= friction;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= friction;
	}

	public boolean func_70617_f_() {
		// Checks the block class only; Forge asks the block's isLadder hook, so modded climbables
		// count there.
		Block block = this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, feetY(), this.field_70161_v)).func_177230_c();
		return block instanceof BlockLadder || block instanceof BlockVine;
	}

	private double feetY() {
		return func_174813_aQ().field_72338_b;
	}

	public boolean func_184613_cA() {
		return false;
	}

	// ---- NBT ----

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		// Only health and hurt time are saved; the game also stores effects, attributes, death
		// time and absorption.
		compound.func_74776_a("Health", this.health);
		compound.func_74777_a("HurtTime", (short) this.field_70737_aN);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		if (compound.func_74764_b("Health")) func_70606_j(compound.func_74760_g("Health"));
		this.field_70737_aN = compound.func_74765_d("HurtTime");
	}
}
