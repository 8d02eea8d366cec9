/*
 * Grants a mod advancement to a player by enum key. Each key maps to an advancement path under the
 * lmmlcm namespace, and grantAC looks that path up and completes its "done" criterion.
 */
package com.BriroVia.LovingCrossoverMod.init;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

public class ModAchievements {
 
	public enum AC
	{
		Test("testy");

		private final String value;
		
	    private AC(String value) {
	        this.value = value;
	    }

	    public String getValue() {
	        return value;
	    }
	}
	
	public static void grantAC(EntityPlayer player, AC achievment)
	{
		   // Only server-side players can be granted, so a null or client player returns with no
		   // effect.
		   if(player == null || !(player instanceof EntityPlayerMP) )
			   return;
		   
		   AdvancementManager manager = player.field_70170_p.func_73046_m().func_191949_aK();
		   Advancement advancement = manager.func_192778_a(new ResourceLocation("lmmlcm",achievment.getValue()));
		   
		   // An id with no loaded advancement is skipped without error.
		   if (advancement != null)
		   {			   
			   ((EntityPlayerMP)player).func_192039_O().func_192750_a(advancement, "done");
		   }
	}
}
