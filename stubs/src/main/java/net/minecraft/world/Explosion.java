// Stand-in for Minecraft 1.12.2 net.minecraft.world.Explosion: who set it off; when run, hurts entities in twice its size and clears blocks.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Explosion {
	private final World world;
	private final Entity exploder;
	private final double x;
	private final double y;
	private final double z;
	private final float size;
	private final boolean damagesTerrain;

	public Explosion(World worldIn, @Nullable Entity exploder, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) {
		this.world = worldIn;
		this.exploder = exploder;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.damagesTerrain = damagesTerrain;
	}

	@Nullable
	public EntityLivingBase func_94613_c() {
		if (this.exploder instanceof EntityTNTPrimed) return ((EntityTNTPrimed) this.exploder).func_94083_c();
		return this.exploder instanceof EntityLivingBase ? (EntityLivingBase) this.exploder : null;
	}

	public void func_77278_a() {
		double reach = this.size * 2.0D;
		Vec3d center = new Vec3d(this.x, this.y, this.z);
		// Same damage formula as Minecraft, but this stub gives no knockback and gathers no blocks
		// to break.
		for (Entity entity : this.world.func_72839_b(this.exploder, new AxisAlignedBB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
			double distance = entity.func_70011_f(this.x, this.y, this.z) / reach;
			if (distance > 1.0D) continue;
			double impact = (1.0D - distance) * this.world.func_72842_a(center, entity.func_174813_aQ());
			entity.func_70097_a(DamageSource.func_94539_a(this), (float) (int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
		}
	}

	public void func_77279_a(boolean spawnParticles) {
		// Unlike Minecraft, every non-air block in the radius is cleared regardless of resistance,
		// with no drops, sound or particles.
		if (!this.damagesTerrain) return;
		int r = (int) Math.ceil(this.size);
		for (int i = -r; i <= r; i++) {
			for (int j = -r; j <= r; j++) {
				for (int k = -r; k <= r; k++) {
					BlockPos pos = new BlockPos(this.x + i, this.y + j, this.z + k);
					if (i * i + j * j + k * k <= this.size * this.size && !this.world.func_175623_d(pos)) {
						this.world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
					}
				}
			}
		}
	}
}
