// Stand-in for LittleMaidMob's fake player of a maid (EntityLittleMaidAvatarMP): holds and uses her items, shares her entity id
// and UUID (so the world gives the maid for its id) and follows her position and look. It is not in the world's entity list.
package net.blacklab.lmr.entity.littlemaid;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.world.WorldServer;

public class EntityLittleMaidAvatarMP extends EntityPlayerMP {
	private final EntityLittleMaid maid;

	public EntityLittleMaidAvatarMP(WorldServer worldIn, EntityLittleMaid maid) {
		super(worldIn.func_73046_m(), worldIn, "LMM_EntityLittleMaidAvatar");
		this.maid = maid;
		this.field_71071_by = new InventoryPlayer(this, 18);
		func_145769_d(maid.func_145782_y());
		func_184221_a(maid.func_110124_au());
		followMaid();
	}

	void followMaid() {
		func_70012_b(this.maid.field_70165_t, this.maid.field_70163_u, this.maid.field_70161_v, this.maid.field_70177_z, this.maid.field_70125_A);
		func_70095_a(this.maid.func_70093_af());
	}

	void updateItemUse() {
		func_184608_ct();
	}
}
