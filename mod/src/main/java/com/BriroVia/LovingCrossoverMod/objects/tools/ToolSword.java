package com.BriroVia.LovingCrossoverMod.objects.tools;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;

public class ToolSword extends ItemSword implements IHasModel
{
	/**
	 * Cap for the lmmlcmRage value on the stack; hits add 0.5, so eight hits from 0 reach 4.
	 */
	public float maxRage = 4F;
	
	public ToolSword(String name, Item.ToolMaterial material) 
	{
		//Plug every parameter
		super(material);
		//Give tool name
		//Make an unlocalized name version
		//Automatically set it to the correct name based on parameters
		func_77655_b(name);
		//set the registry name of the tool, based on parameter
		setRegistryName(name);
		//Set it to weapon item tab
		func_77637_a(CreativeTabs.field_78037_j);
		
		
		// Every construction appends to ModItems.ITEMS, so building the same sword twice adds it
		// twice.
		ModItems.ITEMS.add(this);
		
		
	}


	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
	

	//Maid avatar hits fill the Maids Knife rage meter and perform a swipe
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		if(stack == player.func_184614_ca())
		{
			// Only players whose string form starts with this prefix get rage or a swipe.
			if((player + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['"))
			{	
				// Only MAIDS_KNIFE gains rage; every other ToolSword still swipes below.
				if(stack.func_77973_b() == ModItems.MAIDS_KNIFE)
				{	
					Helper.checkTags(stack);
					NBTTagCompound nbt = stack.func_77978_p();
					float RageMeter = nbt.func_74760_g("lmmlcmRage");
					RageMeter += 0.5F;
					if(RageMeter > this.maxRage)
					RageMeter = this.maxRage;
					nbt.func_74776_a("lmmlcmRage", RageMeter);
				}
				Helper.DoPerformSwipe(player, player, entity, stack, true, 0.4F);
			}	
		}	
		return false;
	}
	
}
