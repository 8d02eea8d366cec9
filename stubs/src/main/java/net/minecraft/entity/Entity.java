// Stand-in for Minecraft 1.12.2 net.minecraft.entity.Entity: id, UUID, name, position, motion, box, fire, riding and NBT of a world object.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public abstract class Entity {
	private static int nextEntityID;
	private int entityId;
	protected UUID entityUniqueID;
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	private AxisAlignedBB boundingBox;
	public boolean field_70122_E;
	public boolean field_70123_F;
	public boolean field_70124_G;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public float field_70143_R;
	protected Random field_70146_Z = new Random();
	public int field_70173_aa;
	private int fire;
	protected boolean field_70171_ac;
	public int field_70172_ad;
	protected boolean field_70178_ae;
	protected EntityDataManager field_70180_af;
	public boolean field_70160_al;
	public int field_71093_bK;
	private boolean invulnerable;
	private boolean noGravity;
	private boolean invisible;
	protected boolean sneaking;
	private String customName = "";
	private Entity ridingEntity;
	private final List<Entity> riddenByEntities = new ArrayList<Entity>();
	private NBTTagCompound customEntityData;

	public Entity(World worldIn) {
		this.entityId = nextEntityID++;
		// Two raw random longs, lacking the version 4 bits the game sets on its random UUIDs.
		this.entityUniqueID = new UUID(this.field_70146_Z.nextLong(), this.field_70146_Z.nextLong());
		this.field_70170_p = worldIn;
		this.boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
		this.field_70180_af = new EntityDataManager(this);
		this.func_70088_a();
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound compound);

	protected abstract void func_70014_b(NBTTagCompound compound);

	public int func_145782_y() {
		return this.entityId;
	}

	public void func_145769_d(int id) {
		this.entityId = id;
	}

	public UUID func_110124_au() {
		return this.entityUniqueID;
	}

	public void func_184221_a(UUID uuid) {
		this.entityUniqueID = uuid;
	}

	public World func_130014_f_() {
		return this.field_70170_p;
	}

	public NBTTagCompound getEntityData() {
		if (this.customEntityData == null) this.customEntityData = new NBTTagCompound();
		return this.customEntityData;
	}

	public String func_70005_c_() {
		// Unnamed entities give the class name minus a leading Entity; the game gives a translated
		// name.
		return func_145818_k_() ? this.customName : getClass().getSimpleName().replaceFirst("^Entity", "");
	}

	public String func_95999_t() {
		return this.customName;
	}

	public void func_96094_a(String name) {
		this.customName = name;
	}

	public boolean func_145818_k_() {
		return !this.customName.isEmpty();
	}

	public void func_145747_a(ITextComponent component) {
	}

	@Override
	public String toString() {
		return String.format("%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), func_70005_c_(), this.entityId,
				this.field_70170_p == null ? "~NULL~" : this.field_70170_p.getWorldName(), this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	protected void func_70105_a(float width, float height) {
		this.field_70130_N = width;
		this.field_70131_O = height;
		func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		double w = this.field_70130_N / 2.0F;
		this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + this.field_70131_O, z + w);
	}

	/**
	 * Pitch is not clamped to -90..90 here, unlike the game.
	 */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.field_70126_B = yaw;
		this.field_70127_C = pitch;
		func_70107_b(x, y, z);
	}

	public void func_174828_a(BlockPos pos, float yaw, float pitch) {
		func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
	}

	public AxisAlignedBB func_174813_aQ() {
		return this.boundingBox;
	}

	public void func_174826_a(AxisAlignedBB box) {
		this.boundingBox = box;
	}

	public BlockPos func_180425_c() {
		return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
	}

	public float func_70047_e() {
		return this.field_70131_O * 0.85F;
	}

	/**
	 * Ignores partialTicks; the game interpolates when it is not 1.
	 */
	public Vec3d func_174824_e(float partialTicks) {
		return new Vec3d(this.field_70165_t, this.field_70163_u + func_70047_e(), this.field_70161_v);
	}

	/**
	 * Also ignores partialTicks, unlike the game.
	 */
	public Vec3d func_70676_i(float partialTicks) {
		float pitch = this.field_70125_A * 0.017453292F;
		float yaw = -this.field_70177_z * 0.017453292F - (float) Math.PI;
		float cosYaw = MathHelper.func_76134_b(yaw);
		float sinYaw = MathHelper.func_76126_a(yaw);
		float cosPitch = -MathHelper.func_76134_b(-pitch);
		return new Vec3d(sinYaw * cosPitch, MathHelper.func_76126_a(-pitch), cosYaw * cosPitch);
	}

	public float func_70032_d(Entity other) {
		return (float) Math.sqrt(func_70068_e(other));
	}

	public double func_70068_e(Entity other) {
		double dx = this.field_70165_t - other.field_70165_t;
		double dy = this.field_70163_u - other.field_70163_u;
		double dz = this.field_70161_v - other.field_70161_v;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_70011_f(double x, double y, double z) {
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public void func_70024_g(double x, double y, double z) {
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
		this.field_70160_al = true;
	}

	public void func_70016_h(double x, double y, double z) {
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
	}

	/** Moves by the offset, stopping at solid blocks one axis at a time; sets the ground and collision flags and the fall state. */
	public void func_70091_d(MoverType type, double x, double y, double z) {
		// No step-up, sneaking edge check or landing hook here, unlike the game's move, which also
		// resolves Y, then X, then Z.
		double wantX = x, wantY = y, wantZ = z;
		AxisAlignedBB box = this.boundingBox;
		y = clip(box, 0.0D, y, 0.0D);
		box = box.func_72317_d(0.0D, y, 0.0D);
		x = clip(box, x, 0.0D, 0.0D);
		box = box.func_72317_d(x, 0.0D, 0.0D);
		z = clip(box, 0.0D, 0.0D, z);
		box = box.func_72317_d(0.0D, 0.0D, z);
		this.boundingBox = box;
		this.field_70165_t = (box.field_72340_a + box.field_72336_d) / 2.0D;
		this.field_70163_u = box.field_72338_b;
		this.field_70161_v = (box.field_72339_c + box.field_72334_f) / 2.0D;
		this.field_70123_F = wantX != x || wantZ != z;
		this.field_70124_G = wantY != y;
		this.field_70122_E = this.field_70124_G && wantY < 0.0D;
		if (wantX != x) this.field_70159_w = 0.0D;
		if (wantZ != z) this.field_70179_y = 0.0D;
		if (wantY != y) this.field_70181_x = 0.0D;
		func_184231_a(y, this.field_70122_E);
	}

	/**
	 * Probes in 0.05 steps and keeps the last free one, so the entity may stop short; the game
	 * clips exactly. Moving -0.12 to a floor 0.08 below: -0.05 is free, -0.10 hits, so -0.05
	 * returns.
	 */
	private double clip(AxisAlignedBB box, double x, double y, double z) {
		double moved = x + y + z;
		if (moved == 0.0D) return 0.0D;
		double step = Math.signum(moved) * Math.min(Math.abs(moved), 0.05D);
		double done = 0.0D;
		while (Math.abs(done) < Math.abs(moved)) {
			double next = Math.abs(done + step) > Math.abs(moved) ? moved : done + step;
			AxisAlignedBB probe = box.func_72317_d(x == 0 ? 0 : next, y == 0 ? 0 : next, z == 0 ? 0 : next);
			if (this.field_70170_p.collidesWithBlock(probe)) return done;
			done = next;
		}
		return moved;
	}

	protected void func_184231_a(double y, boolean onGroundIn) {
		if (onGroundIn) {
			if (this.field_70143_R > 0.0F) func_180430_e(this.field_70143_R, 1.0F);
			this.field_70143_R = 0.0F;
		} else if (y < 0.0D) {
			this.field_70143_R = (float) (this.field_70143_R - y);
		}
	}

	public void func_180430_e(float distance, float damageMultiplier) {
	}

	public void func_70071_h_() {
		func_70030_z();
	}

	public void func_70030_z() {
		this.field_70127_C = this.field_70125_A;
		this.field_70126_B = this.field_70177_z;
		this.field_70171_ac = this.field_70170_p.isMaterialInBB(this.boundingBox, Material.field_151586_h);
		if (this.field_70171_ac) {
			this.field_70143_R = 0.0F;
			func_70066_B();
		}
		if (this.field_70170_p.field_72995_K) {
			this.fire = 0;
		} else if (this.fire > 0) {
			if (this.field_70178_ae) {
				this.fire = Math.max(0, this.fire - 4);
			} else {
				if (this.fire % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
				--this.fire;
			}
		}
		// Fire-immune entities are hurt and ignited too; the game spares them.
		if (func_180799_ab()) {
			func_70097_a(DamageSource.field_76371_c, 4.0F);
			func_70015_d(15);
			this.field_70143_R *= 0.5F;
		}
		if (this.field_70163_u < -64.0D) func_70106_y();
	}

	/**
	 * No Fire Protection shortening, which the game applies to living entities.
	 */
	public void func_70015_d(int seconds) {
		int ticks = seconds * 20;
		if (this.fire < ticks) this.fire = ticks;
	}

	public void func_70066_B() {
		this.fire = 0;
	}

	/**
	 * Ignores fire immunity, unlike the game.
	 */
	public boolean func_70027_ad() {
		return this.fire > 0;
	}

	public boolean func_70045_F() {
		return this.field_70178_ae;
	}

	public boolean func_180799_ab() {
		return this.field_70170_p.isMaterialInBB(this.boundingBox, Material.field_151587_i);
	}

	public boolean func_70090_H() {
		return this.field_70171_ac;
	}

	/**
	 * Rain does not count here, unlike the game.
	 */
	public boolean func_70026_G() {
		return this.field_70171_ac;
	}

	public boolean func_191953_am() {
		for (int i = 1; i <= 3; i++) {
			IBlockState state = this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, this.field_70163_u - i, this.field_70161_v));
			if (state.func_185904_a() == Material.field_151586_h) return true;
			if (state.func_185904_a() != Material.field_151579_a) return false;
		}
		return false;
	}

	public boolean func_70093_af() {
		return this.sneaking;
	}

	public void func_70095_a(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public boolean func_190530_aW() {
		return this.invulnerable;
	}

	public void func_184224_h(boolean isInvulnerable) {
		this.invulnerable = isInvulnerable;
	}

	/**
	 * Also blocks creative-player damage, which the game lets through.
	 */
	public boolean func_180431_b(DamageSource source) {
		return this.invulnerable && source != DamageSource.field_76380_i;
	}

	public boolean func_189652_ae() {
		return this.noGravity;
	}

	public void func_82142_c(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean func_70067_L() {
		return false;
	}

	public float func_70111_Y() {
		return 0.0F;
	}

	public boolean func_180427_aV() {
		return false;
	}

	public boolean func_184222_aU() {
		return true;
	}

	public float func_180428_a(Explosion explosion, World world, BlockPos pos, IBlockState state) {
		return state.func_177230_c().getExplosionResistance(world, pos, this, explosion);
	}

	public boolean func_174816_a(Explosion explosion, World world, BlockPos pos, IBlockState state, float power) {
		return true;
	}

	public SoundCategory func_184176_by() {
		return SoundCategory.NEUTRAL;
	}

	public void func_70106_y() {
		this.field_70128_L = true;
	}

	public Entity func_184187_bx() {
		return this.ridingEntity;
	}

	public boolean func_184218_aH() {
		return this.ridingEntity != null;
	}

	public boolean func_184207_aI() {
		return !this.riddenByEntities.isEmpty();
	}

	/**
	 * Only a direct ride back is refused; the game checks the whole riding chain and lets the
	 * mount refuse.
	 */
	public boolean func_184220_m(Entity entity) {
		if (entity == this || entity.ridingEntity == this) return false;
		if (this.ridingEntity != null) func_184210_p();
		this.ridingEntity = entity;
		entity.riddenByEntities.add(this);
		return true;
	}

	public void func_184210_p() {
		if (this.ridingEntity != null) {
			this.ridingEntity.riddenByEntities.remove(this);
			this.ridingEntity = null;
		}
	}

	public boolean func_184215_y(Entity entity) {
		return this.ridingEntity == entity || entity.ridingEntity == this;
	}

	/**
	 * Always null, so no two entities share a team; the game reads the world scoreboard.
	 */
	public Team func_96124_cp() {
		return null;
	}

	public boolean func_184191_r(Entity other) {
		return func_96124_cp() != null && func_96124_cp() == other.func_96124_cp();
	}

	public Iterable<ItemStack> func_184193_aE() {
		return Collections.<ItemStack>emptyList();
	}

	public boolean func_174820_d(int slot, ItemStack stack) {
		return false;
	}

	public EntityItem func_145779_a(Item item, int count) {
		return func_70099_a(new ItemStack(item, count), 0.0F);
	}

	/**
	 * No pickup delay is set, unlike the game.
	 */
	public EntityItem func_70099_a(ItemStack stack, float offsetY) {
		if (stack.func_190926_b()) return null;
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + offsetY, this.field_70161_v, stack);
		this.field_70170_p.func_72838_d(item);
		return item;
	}

	/**
	 * Pos and Motion are compounds keyed 0 to 2 and rotation is two floats, where the game writes
	 * Pos, Motion and Rotation lists.
	 */
	public NBTTagCompound func_189511_e(NBTTagCompound compound) {
		compound.func_74782_a("Pos", doubles(this.field_70165_t, this.field_70163_u, this.field_70161_v));
		compound.func_74782_a("Motion", doubles(this.field_70159_w, this.field_70181_x, this.field_70179_y));
		compound.func_74776_a("Yaw", this.field_70177_z);
		compound.func_74776_a("Pitch", this.field_70125_A);
		compound.func_74776_a("FallDistance", this.field_70143_R);
		compound.func_74777_a("Fire", (short) this.fire);
		compound.func_74757_a("OnGround", this.field_70122_E);
		compound.func_74768_a("Dimension", this.field_71093_bK);
		compound.func_74757_a("Invulnerable", this.invulnerable);
		compound.func_74772_a("UUIDMost", this.entityUniqueID.getMostSignificantBits());
		compound.func_74772_a("UUIDLeast", this.entityUniqueID.getLeastSignificantBits());
		if (func_145818_k_()) compound.func_74778_a("CustomName", this.customName);
		if (this.noGravity) compound.func_74757_a("NoGravity", true);
		func_70014_b(compound);
		if (this.customEntityData != null) compound.func_74782_a("ForgeData", this.customEntityData.func_74737_b());
		return compound;
	}

	public void func_70020_e(NBTTagCompound compound) {
		NBTTagCompound pos = compound.func_74775_l("Pos");
		NBTTagCompound motion = compound.func_74775_l("Motion");
		this.field_70159_w = motion.func_74769_h("0");
		this.field_70181_x = motion.func_74769_h("1");
		this.field_70179_y = motion.func_74769_h("2");
		func_70012_b(pos.func_74769_h("0"), pos.func_74769_h("1"), pos.func_74769_h("2"), compound.func_74760_g("Yaw"), compound.func_74760_g("Pitch"));
		this.field_70143_R = compound.func_74760_g("FallDistance");
		this.fire = compound.func_74765_d("Fire");
		this.field_70122_E = compound.func_74767_n("OnGround");
		this.field_71093_bK = compound.func_74762_e("Dimension");
		this.invulnerable = compound.func_74767_n("Invulnerable");
		if (compound.func_74764_b("UUIDMost")) this.entityUniqueID = new UUID(compound.func_74763_f("UUIDMost"), compound.func_74763_f("UUIDLeast"));
		this.customName = compound.func_74779_i("CustomName");
		this.noGravity = compound.func_74767_n("NoGravity");
		if (compound.func_74764_b("ForgeData")) this.customEntityData = compound.func_74775_l("ForgeData");
		func_70037_a(compound);
	}

	private static NBTTagCompound doubles(double a, double b, double c) {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74780_a("0", a);
		tag.func_74780_a("1", b);
		tag.func_74780_a("2", c);
		return tag;
	}
}
