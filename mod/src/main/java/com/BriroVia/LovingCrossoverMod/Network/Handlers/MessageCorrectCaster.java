/*
 * Lets a client link a projectile to the living entity that launched it. The message carries two
 * entity ids as ints, and the Handler hands them to a runner on the client thread. The runner
 * looks both ids up in the loaded world and sets the caster on hookshot heads and base
 * projectiles. It also tags the projectile with the caster id.
 */
package com.BriroVia.LovingCrossoverMod.Network.Handlers;

import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityProjectileBase;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageCorrectCaster implements IMessage
{
	public int ProjectileEntityUUID;
	public int PlayerUUID;
	/**
	 * No-argument constructor so the network layer can make an empty instance before calling
	 * fromBytes.
	 */
	public MessageCorrectCaster()
	{
		
	}
	/**
	 * The first argument is the caster's entity id and the second is the projectile's, the reverse
	 * of the field order above.
	 */
	public MessageCorrectCaster(int plid,int entid)
	{
		this.PlayerUUID = plid;
		this.ProjectileEntityUUID = entid;
	}
	@Override
	public void fromBytes(ByteBuf buf) 
	{
		// Read order must match toBytes: caster id first, then projectile id.
		PlayerUUID = buf.readInt();
		ProjectileEntityUUID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		buf.writeInt(PlayerUUID);
		buf.writeInt(ProjectileEntityUUID);
	}
	public static class Handler implements IMessageHandler<MessageCorrectCaster, IMessage>
	{
		public class runner implements Runnable
		{
			MessageCorrectCaster message;
			MessageContext ctx;
			public runner(MessageCorrectCaster message,MessageContext ctx)
			{
				this.message = message;
				this.ctx = ctx;
			}
			@Override
			public void run() 
			{
				WorldClient worldClient = Minecraft.func_71410_x().field_71441_e;
				Entity player = worldClient.func_73045_a(message.PlayerUUID);
				Entity projectile = worldClient.func_73045_a(message.ProjectileEntityUUID);
				// Nothing happens if either id is not loaded on this client or the caster is not a
				// living entity.
				if(player instanceof EntityLivingBase)
				{
					if(projectile != null)
					{
						if(projectile instanceof EntityHookshotHead)
						{
							((EntityHookshotHead)projectile).SetCasterTo((EntityLivingBase)player);
						}
						if(projectile instanceof EntityProjectileBase)
						{
							((EntityProjectileBase)projectile).thrower = (EntityLivingBase)player;
						}
						// Stores the caster's numeric entity id under the "UserID" key of the
						// projectile's extra data tag.
						projectile.getEntityData().func_74768_a("UserID", player.func_145782_y());
					}
				}
			}
		}
		
		@Override
		public IMessage onMessage(MessageCorrectCaster message, MessageContext ctx) 
		{
			Minecraft minecraft = Minecraft.func_71410_x();
			// World access is queued onto the client main thread instead of running on the network
			// thread; returning null sends no reply.
			minecraft.func_152344_a(new runner(message,ctx));
			return null;
		}
	}
}
