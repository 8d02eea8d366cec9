/*
 * A server-to-client packet that places one entity at an exact position on the client. The network
 * thread decodes an int id and three doubles, and the handler queues a runner. The runner looks
 * the entity up in the client world and assigns its x, y and z coordinates. It does nothing if the
 * id is unknown there.
 */
package com.BriroVia.LovingCrossoverMod.Network.Handlers;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

//Sets an entity's position on the client
 
public class MessageUpdatePosition implements IMessage {
	public int ProjectileEntityUUID;
	public double x;
	public double y;
	public double z;
	
	public MessageUpdatePosition()
	{
		
	}
	
	/**
	 * The first argument is the entity id, and the other three are the target coordinates in
	 * blocks.
	 */
	public MessageUpdatePosition(int plid, double mx, double my, double mz)
	{
		this.ProjectileEntityUUID = plid;
		this.x = mx;
		this.y = my;
		this.z = mz;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads an int then three doubles, 28 bytes, matching toBytes. Both sides must change
		// together.
		this.ProjectileEntityUUID = buf.readInt();
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.ProjectileEntityUUID);
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
	}
	
	public static class Handler implements IMessageHandler<MessageUpdatePosition, IMessage>
	{
		public class runner implements Runnable
		{
			MessageUpdatePosition message;
			MessageContext ctx;
			
			public runner(MessageUpdatePosition message, MessageContext ctx) 
			{
		       this.message = message;
		       this.ctx = ctx;
			}
			
			public void run() 
			{
				final WorldClient worldClient = Minecraft.func_71410_x().field_71441_e;
				Entity projectile = worldClient.func_73045_a(this.message.ProjectileEntityUUID);
				if (projectile == null)
				{
					return;
				}
				// Each coordinate is overwritten directly with the value that was sent.
				projectile.field_70165_t = this.message.x;
				projectile.field_70163_u = this.message.y;
				projectile.field_70161_v = this.message.z;
			}
		}

		@Override
		public IMessage onMessage(final MessageUpdatePosition message, final MessageContext ctx) 
		{
			Minecraft minecraft = Minecraft.func_71410_x();
			minecraft.func_152344_a(new runner(message, ctx)); //queue it for Minecraft's thread
			return null; //no response in this case
		}
		
	}

}
