/*
 * A server-to-client packet that carries an entity id, an int retraction type and a boolean, and
 * the client stores the two values under two keys in that entity's custom data. The network thread
 * decodes the packet with fromBytes. The handler then passes a runner to the client's scheduled
 * tasks, and that runner looks the entity up in the client world and writes both values. An entity
 * missing from the client world is ignored.
 */
package com.BriroVia.LovingCrossoverMod.Network.Handlers;

import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

//Copies the retraction type and coming-back flag into an entity's data on the client

public class MessageApplyDATADouble implements IMessage {
	public int EntityID;
	public int RetracType;
	public boolean Comeback;
	/**
	 * The network layer needs this no-arg constructor to build an empty message before fromBytes
	 * fills it.
	 */
	public MessageApplyDATADouble()
	{
		
	}
	
	public MessageApplyDATADouble(int id, int value, boolean othervalue)
	{
		this.EntityID = id;
		this.RetracType = value;
		this.Comeback = othervalue;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// Fields are read in exactly the order toBytes writes them: int, int, boolean, 9 bytes in
		// all. Reordering either side shifts every field after the change.
		this.EntityID = buf.readInt();
		this.RetracType = buf.readInt();
		this.Comeback = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.EntityID);
		buf.writeInt(this.RetracType);
		buf.writeBoolean(this.Comeback);
	}
	
	public static class Handler implements IMessageHandler<MessageApplyDATADouble, IMessage>
	{
		public class runner implements Runnable
		{
			MessageApplyDATADouble message;
			MessageContext ctx;
			
			public runner(MessageApplyDATADouble message, MessageContext ctx) 
			{
		       this.message = message;
		       this.ctx = ctx;
			}
			
			public void run() 
			{
				final WorldClient worldClient = Minecraft.func_71410_x().field_71441_e;
				Entity Ent = worldClient.func_73045_a(this.message.EntityID);
				// The entity may not be spawned on this client yet, or may already be removed, and
				// then nothing is written.
				if(Ent == null)
				{
					return;
				}
				Ent.getEntityData().func_74768_a("lmmlcmRetractionType", this.message.RetracType);
				Ent.getEntityData().func_74757_a("lmmlcmIsComingBack", this.message.Comeback);
				if(Ent instanceof EntityHookshotHead)
				{
					//In case we need to do something.
				}
			}
		}

		@Override
		public IMessage onMessage(final MessageApplyDATADouble message, final MessageContext ctx) 
		{
			Minecraft minecraft = Minecraft.func_71410_x();
			minecraft.func_152344_a(new runner(message, ctx)); //queue it for Minecraft's thread
			return null; //no response in this case
		}
		
	}

}
