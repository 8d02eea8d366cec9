// Stand-in for Minecraft 1.12.2 net.minecraft.world.World: entities, blocks (air where none is set), block ray traces, sounds and
// particles (recorded, not played), and a tick that updates each entity between Forge's WorldTickEvent START and END.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public abstract class World {
	public final boolean field_72995_K;
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public Random field_73012_v = new Random();
	private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
	private final GameRules gameRules = new GameRules();
	private final String worldName;
	public final List<String> sounds = new ArrayList<String>();
	public final List<EnumParticleTypes> particles = new ArrayList<EnumParticleTypes>();

	protected World(String worldName, boolean isRemote) {
		this.worldName = worldName;
		this.field_72995_K = isRemote;
	}

	public String getWorldName() {
		return this.worldName;
	}

	@Nullable
	public MinecraftServer func_73046_m() {
		return null;
	}

	public GameRules func_82736_K() {
		return this.gameRules;
	}

	// ---- entities ----

	public boolean func_72838_d(Entity entity) {
		// Always adds and returns true, without Minecraft's chunk check or join event.
		entity.field_70170_p = this;
		this.field_72996_f.add(entity);
		return true;
	}

	public void func_72900_e(Entity entity) {
		// No player list or sleeping update is made here, unlike Minecraft; the dead entity leaves
		// the list on the next tick.
		entity.func_184210_p();
		entity.func_70106_y();
	}

	@Nullable
	public Entity func_73045_a(int id) {
		for (Entity entity : this.field_72996_f) if (entity.func_145782_y() == id) return entity;
		return null;
	}

	public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity entity : this.field_72996_f) if (entity != except && entity.func_174813_aQ().func_72326_a(box)) list.add(entity);
		return list;
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> list = new ArrayList<T>();
		for (Entity entity : this.field_72996_f) if (type.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) list.add(type.cast(entity));
		return list;
	}

	/** The host's world tick: START event, each live entity ages one tick and updates, dead ones leave, END event (Forge posts the
	 *  events for server worlds only). */
	public void tick() {
		Side side = this.field_72995_K ? Side.CLIENT : Side.SERVER;
		if (!this.field_72995_K) MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.START, this));
		for (Entity entity : new ArrayList<Entity>(this.field_72996_f)) {
			if (entity.field_70128_L) continue;
			++entity.field_70173_aa;
			entity.func_70071_h_();
		}
		for (int i = this.field_72996_f.size() - 1; i >= 0; i--) if (this.field_72996_f.get(i).field_70128_L) this.field_72996_f.remove(i);
		if (!this.field_72995_K) MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.END, this));
	}

	// ---- blocks ----

	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = this.blocks.get(pos);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		// Always reports success and notifies no neighbours, unlike Minecraft, which returns false
		// when the state is unchanged or the position is outside the world.
		if (state.func_185904_a() == Material.field_151579_a) this.blocks.remove(pos);
		else this.blocks.put(pos, state);
		return true;
	}

	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_185904_a() == Material.field_151579_a;
	}

	/** Whether the box overlaps a block whose matter stops movement. */
	public boolean collidesWithBlock(AxisAlignedBB box) {
		for (Map.Entry<BlockPos, IBlockState> entry : this.blocks.entrySet()) {
			if (entry.getValue().func_185904_a().func_76220_a() && new AxisAlignedBB(entry.getKey()).func_72326_a(box)) return true;
		}
		return false;
	}

	public boolean isMaterialInBB(AxisAlignedBB box, Material material) {
		for (Map.Entry<BlockPos, IBlockState> entry : this.blocks.entrySet()) {
			if (entry.getValue().func_185904_a() == material && new AxisAlignedBB(entry.getKey()).func_72326_a(box)) return true;
		}
		return false;
	}

	/** The first block the segment enters, walking block by block from its start to the block holding its end: solid blocks, liquids if asked, boxless blocks (vines, fire) unless ignored. */
	@Nullable
	public RayTraceResult func_147447_a(Vec3d from, Vec3d to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
		// returnLastUncollidableBlock is ignored and each counted block is tested as a full cube,
		// unlike Minecraft, which uses the block's own box and can return the last block passed.
		double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
		double[] delta = {to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2]};
		int[] block = new int[3];
		int[] end = {MathHelper.func_76128_c(to.field_72450_a), MathHelper.func_76128_c(to.field_72448_b), MathHelper.func_76128_c(to.field_72449_c)};
		double[] tMax = new double[3];
		for (int i = 0; i < 3; i++) {
			block[i] = MathHelper.func_76128_c(start[i]);
			tMax[i] = delta[i] == 0 || block[i] == end[i] ? Double.MAX_VALUE : ((delta[i] > 0 ? block[i] + 1 : block[i]) - start[i]) / delta[i];
		}
		while (true) {
			BlockPos pos = new BlockPos(block[0], block[1], block[2]);
			Material material = func_180495_p(pos).func_185904_a();
			boolean counts = material.func_76224_d() ? stopOnLiquid : material != Material.field_151579_a && (material.func_76220_a() || !ignoreBlockWithoutBoundingBox);
			RayTraceResult hit = counts ? new AxisAlignedBB(pos).func_72327_a(from, to) : null;
			if (hit != null) return new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
			int axis = tMax[0] <= tMax[1] && tMax[0] <= tMax[2] ? 0 : tMax[1] <= tMax[2] ? 1 : 2;
			if (tMax[axis] > 1.0D) return null;
			block[axis] += delta[axis] > 0 ? 1 : -1;
			tMax[axis] = block[axis] == end[axis] ? Double.MAX_VALUE : tMax[axis] + Math.abs(1.0D / delta[axis]);
		}
	}

	/** Share of points spread over the box that see the point without a solid block between. */
	public float func_72842_a(Vec3d vec, AxisAlignedBB box) {
		int seen = 0, total = 0;
		// This stub samples a fixed 3 by 3 by 3 grid of 27 points, where Minecraft spaces its
		// samples by the box's size.
		for (int i = 0; i <= 2; i++) {
			for (int j = 0; j <= 2; j++) {
				for (int k = 0; k <= 2; k++) {
					Vec3d point = new Vec3d(box.field_72340_a + (box.field_72336_d - box.field_72340_a) * i / 2.0D,
							box.field_72338_b + (box.field_72337_e - box.field_72338_b) * j / 2.0D, box.field_72339_c + (box.field_72334_f - box.field_72339_c) * k / 2.0D);
					if (func_147447_a(point, vec, false, true, false) == null) ++seen;
					++total;
				}
			}
		}
		return (float) seen / total;
	}

	public Explosion func_72876_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean damagesTerrain) {
		Explosion explosion = new Explosion(this, entity, x, y, z, strength, false, damagesTerrain);
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	// ---- sounds and particles, recorded ----

	public void func_184148_a(@Nullable EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		this.sounds.add(String.valueOf(sound));
	}

	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
		this.sounds.add(String.valueOf(sound));
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
		this.particles.add(type);
	}
}
