// Stand-in for Minecraft 1.12.2 net.minecraft.entity.passive.EntityTameable: a mob with an owner, looked up by UUID among the world's players.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityCreature {
	private UUID ownerId;

	public EntityTameable(World worldIn) {
		super(worldIn);
	}

	@Nullable
	public UUID func_184753_b() {
		return this.ownerId;
	}

	public void func_184754_b(@Nullable UUID ownerId) {
		this.ownerId = ownerId;
	}

	@Nullable
	public EntityLivingBase func_70902_q() {
		if (this.ownerId == null) return null;
		for (Entity entity : this.field_70170_p.field_72996_f) {
			if (entity instanceof EntityPlayer && this.ownerId.equals(entity.func_110124_au())) return (EntityLivingBase) entity;
		}
		return null;
	}

	@Override
	public boolean func_184191_r(Entity other) {
		EntityLivingBase owner = func_70902_q();
		// Minecraft checks this only for tamed mobs and returns the owner's answer as it is,
		// without falling through to the superclass.
		if (owner != null && (other == owner || owner.func_184191_r(other))) return true;
		return super.func_184191_r(other);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74778_a("OwnerUUID", this.ownerId == null ? "" : this.ownerId.toString());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		String owner = compound.func_74779_i("OwnerUUID");
		// A malformed UUID string throws here; Minecraft catches it.
		this.ownerId = owner.isEmpty() ? null : UUID.fromString(owner);
	}
}
