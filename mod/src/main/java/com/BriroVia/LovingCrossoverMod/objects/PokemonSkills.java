/*
 * Fires a Shadow Ball projectile when a bow-style use of the stack ends, for players and maid-type
 * users whose string form starts with the server-side class prefixes. ShadowBall works out how
 * many ticks the use was held to decide whether the charge is enough, and reads several
 * enchantments. It then ray-traces from the original maid to pick a target that the ally check
 * accepts. Finally it builds, aims, tunes and spawns an EntityShadowBall and tags it with the
 * user's UUID.
 */
package com.BriroVia.LovingCrossoverMod.objects;

import com.BriroVia.LovingCrossoverMod.objects.entities.EntityShadowBall;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class PokemonSkills {


	public static void ShadowBall(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {

		// True when the entity's text form contains the MpServer world marker; the whole body is
		// skipped in that case.
		boolean worldOk = (entityLiving+"").contains(", l='MpServer',");


		if(entityLiving instanceof EntityLivingBase && !worldOk) {
			
			EntityLivingBase Masta = null;	

			if(entityLiving instanceof EntityTameable) {
				EntityTameable DaMaid = (EntityTameable)entityLiving;
				// A tamed user's owner, which is passed to the ally check; it stays null for
				// players and all other entities.
				Masta = DaMaid.func_70902_q();
			}
			else if (entityLiving instanceof EntityPlayer) {
			}
			
			// Ticks the use was held, found as max use duration minus ticks left; for example,
			// with a duration of 72000 and 71997 left, i is 3.
			int i = stack.func_77973_b().func_77626_a(stack) - timeLeft;

			boolean IsMPMaid = ((entityLiving+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")  || (entityLiving+"").substring(0, 16).contains("EntityPlayerMP['"));

			if(IsMPMaid) {
				float f = ItemBow.func_185059_b(i);

				// With the vanilla bow curve, 3 ticks gives (0.0225 + 0.3) / 3 ≈ 0.1075 and fires,
				// while 2 ticks gives 0.07 and does nothing; the shot is also made only on the
				// server side.
				if ((double)f >= 0.1D && !worldIn.field_72995_K ) 
				{

					//Enchantments: mending (without unbreaking), flame, infinity
					boolean mending = false;
					if (EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, stack) > 0) {
						if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) <= 0) {
							mending = true;
						}	
					}
					
					boolean Flame= false;
					if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
						Flame= true;
					}

					boolean Infinity = false;
					if (EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0) {
						Infinity= true;
					}
					
					EntityLivingBase OGMAID = entityLiving;
					float playaPitch = entityLiving.field_70125_A;
					
					// Maid-type users get their pitch reduced by 0.35, and they ray-trace from the
					// entity Helper.TheOGMaid returns when it returns one.
					if((entityLiving+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (entityLiving+"").substring(0, 18).contains("EntityLittleMaid['")) {
						playaPitch += -0.35F;
						if(Helper.TheOGMaid(entityLiving) != null) { OGMAID = Helper.TheOGMaid(entityLiving);}
					}
					
					RayTraceResult playerLook;
					
					playerLook = Helper.getMouseOverExtended(200f, OGMAID, OGMAID, 0.0D, true, null, false);

					EntityLivingBase Testtarget = null;
					
					// Only a direct entity hit (no block position) on a living entity that passes
					// the ally check becomes Testtarget; otherwise the ball is built with a null
					// target.
					if(playerLook!=null) {
						if(playerLook.func_178782_a()==null) {
							if(playerLook.field_72308_g !=null) {
								Entity target = playerLook.field_72308_g;
								if (target instanceof EntityLivingBase) {
									if(Helper.CheckForAllyHelp((EntityLivingBase)target, entityLiving, Masta, entityLiving)) {
										Testtarget = (EntityLivingBase)target;
									}

								}
							}
						}
					}
															
					EntityShadowBall beam = new EntityShadowBall(worldIn, entityLiving,8.0F, 1.0F, 0F, 35, Flame, Infinity, mending, Testtarget);

					beam.setAim(entityLiving, playaPitch, entityLiving.field_70177_z, 0.0F, 0.5F, 0.5F, false);
					beam.SetCasterTo(OGMAID);

					int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);


					// Each Power level j adds 0.5j + 0.5 to the damage; for example, level 3 adds
					// 2.0.
					if (j > 0)
					{
						beam.setDamage(beam.getDamage() + (float)j * 0.5F + 0.5F);
					}

					int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);


					// Punch level plus one, so knockback is at least 1: no Punch gives 1, and
					// Punch 2 gives 3.
					k += 1;

					if (k > 0)
					{
						beam.setKnockbackStrength(k);
					}

					worldIn.func_72838_d(beam); //spawn entity in world
					
					// Stores the user's UUID in the spawned ball's entity data under
					// lmmlcm:UserIs.
					beam.getEntityData().func_74778_a("lmmlcm:UserIs",entityLiving.func_110124_au().toString());
}



			}
		}
	}

}
