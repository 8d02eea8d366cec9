// Stand-in for Minecraft 1.12.2 net.minecraft.util.math.RayTraceResult: what a ray hit.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
	private BlockPos blockPos;
	public RayTraceResult.Type field_72313_a;
	public EnumFacing field_178784_b;
	public Vec3d field_72307_f;
	public Entity field_72308_g;

	public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
		this(RayTraceResult.Type.BLOCK, hitVec, side, pos);
	}

	public RayTraceResult(RayTraceResult.Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
		this.field_72313_a = type;
		this.blockPos = pos;
		this.field_178784_b = side;
		this.field_72307_f = hitVec;
	}

	public RayTraceResult(Entity entity) {
		this(entity, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
	}

	public RayTraceResult(Entity entity, Vec3d hitVec) {
		this.field_72313_a = RayTraceResult.Type.ENTITY;
		this.field_72308_g = entity;
		this.field_72307_f = hitVec;
	}

	public BlockPos func_178782_a() {
		return this.blockPos;
	}

	public static enum Type {
		MISS, BLOCK, ENTITY;
	}
}
