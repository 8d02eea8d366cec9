/*
 * A bow whose behaviour is driven by per-stack NBT state: the integer "lmmlcmRAGE" countdown, the
 * booleans "lmmlcmLIMITBREAK" and "lmmlcmRAGEmax", and the value read by func_77952_i, which
 * serves as a meter that counts down toward zero. func_77659_a decides whether the holder may
 * start drawing, onUsingTick plays a loop sound while drawing, and func_77615_a fires on release
 * and, with the field_185307_s enchantment, lowers the meter. A release at meter zero arms a
 * 40-tick countdown. func_77663_a runs that countdown each tick, fires rapid volleys once it
 * reaches 1, refills the meter, and applies effects.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityAlphArrow;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class AlphynaBow extends ItemBow implements IHasModel
{
	/**
	 * Tick counter for the draw loop sound. It is a field of the item object, not of the stack, so
	 * func_77659_a, onUsingTick and func_77615_a all share it.
	 */
	int ChargeFlame;
    public AlphynaBow(String name)
    {
		field_77777_bU = 1;
		this.func_77656_e(800);
		this.func_77655_b(name);
        this.setRegistryName(name);
        this.func_77637_a(CreativeTabs.field_78037_j);
        ModItems.ITEMS.add(this);
        
        this.func_185043_a(new ResourceLocation("pull"), new IItemPropertyGetter()
        {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                // With no entity (for example an item shown in a frame or a slot) the pull
                // property is 0.
                if (entityIn == null)
                {
                    return 0.0F;
                }
                else
                {
                    // Gives the ticks drawn divided by 20, and only while the entity's
                    // func_184607_cu item is ALPHYNABOW. For example, 10 ticks into a draw gives
                    // 0.5.
                    return entityIn.func_184607_cu().func_77973_b() != ModItems.ALPHYNABOW ? 0.0F : (float)(stack.func_77988_m() - entityIn.func_184605_cv()) / 20.0F;
                }
            }
        });
        
        this.func_185043_a(new ResourceLocation("pulling"), new IItemPropertyGetter()
        {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                // Reports 1 only when this exact stack is the one the entity is actively using, so
                // a second copy elsewhere stays undrawn.
                return entityIn != null && entityIn.func_184587_cr() && entityIn.func_184607_cu() == stack ? 1.0F : 0.0F;
            }
        });
    }
    
    public Item setNoRepair()
    {
        this.canRepair = false;
        return this;
    }
    
    public boolean isRepairable()
    {
        // Returns false whatever setNoRepair has set canRepair to.
        return false;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
    	// The "Maid only" warning and its hint appear only on stacks without MAIDTACTICS. The hint
    	// is dropped once field_185307_s is present.
    	if (EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stack) <= 0)
    	{
        	tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
        	if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) <= 0)
        	{
        		tooltip.add(TextFormatting.DARK_GRAY + "Apply (" + ModEnchantments.MAIDTACTICS.func_77316_c(1) + ") enchantment if you wish to use it.");
        	}
    	}  
    	tooltip.add("UNBREAKABLE");
    	tooltip.add(TextFormatting.GRAY + "A legendary weapon from a certain person.");
    	tooltip.add(TextFormatting.YELLOW + "Always Shoot Fire Arrows");
    	tooltip.add(TextFormatting.RED + "Those arrows lose any tip effect and cannot be retrived");
		// Either of these two key codes expands the perk list. Otherwise the fallback line below
		// asks for SHIFT.
		if ( Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54))
		{
			tooltip.add(TextFormatting.YELLOW + "(" + Enchantments.field_185311_w.func_77316_c(1) + ") grants this weapon new perks :");
			tooltip.add(TextFormatting.YELLOW + "   -Pierces targets that aren't burning.");
			tooltip.add(TextFormatting.YELLOW + "   -Explodes on burning targets and blocks.");
        	// Which field_185296_A description is shown depends on MAIDTACTICS. With
        	// field_185307_s it also describes meter refilling.
        	if (EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stack) <= 0)
        	{
        		tooltip.add(TextFormatting.AQUA + "(" + Enchantments.field_185307_s.func_77316_c(1) + ") Grants this weapon the rage meter " + TextFormatting.RED + "[MAID ONLY]");
        		tooltip.add(TextFormatting.AQUA + "When rage is full :");
        		tooltip.add(TextFormatting.AQUA + "   -Grant user super speed");
        		tooltip.add(TextFormatting.AQUA + "   -Fires in rapid succession");
        		tooltip.add(TextFormatting.AQUA + "For 1 to 2 seconds");
        		if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) <= 0)
        		{
        			tooltip.add(TextFormatting.BLUE + "(" + Enchantments.field_185296_A.func_77316_c(1) + ") Grants this weapon double shots if the rage meter is absent");
        		}
        	}
        	else
        	{
            	tooltip.add(TextFormatting.BLUE + "(" + Enchantments.field_185296_A.func_77316_c(1) + ") Grants this weapon double shots");
        	}
        	if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 0)
        	{
        		tooltip.add(TextFormatting.BLUE + "(" + Enchantments.field_185296_A.func_77316_c(1) + ") Fills this weapon's rage meter while not using it.");
        	}
			
		}
		else
		{
			tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");	//Tutorial text
		}
		
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }


    /**
     * Pick the ammo if possible for the shooter
     */
    private ItemStack findAmmo(EntityPlayer player)
    {
        // The off hand is searched first, then the main hand, then inventory slots in index order.
        // The first stack accepted by func_185058_h_ wins, and ItemStack.field_190927_a is
        // returned when nothing matches.
        if (this.func_185058_h_(player.func_184586_b(EnumHand.OFF_HAND)))
        {
            return player.func_184586_b(EnumHand.OFF_HAND);
        }
        else if (this.func_185058_h_(player.func_184586_b(EnumHand.MAIN_HAND)))
        {
            return player.func_184586_b(EnumHand.MAIN_HAND);
        }
        else
        {
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
            {
                ItemStack itemstack = player.field_71071_by.func_70301_a(i);

                if (this.func_185058_h_(itemstack))
                {
                    return itemstack;
                }
            }
            return ItemStack.field_190927_a;
        }
    }

    protected boolean func_185058_h_(ItemStack stack)
    {
        // Any ItemArrow subclass counts as ammo, including tipped or spectral variants.
        return stack.func_77973_b() instanceof ItemArrow;
    }
    
    
    public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
    {
        EntityPlayer entityplayer = (EntityPlayer)entity;
		// The tag helper runs before the tag compound is read here, as it does in every method of
		// this class that reads the tag.
		Helper.checkTags(itemhere);
        if (entity != null && entity instanceof EntityPlayer)
        {
            NBTTagCompound nbt = itemhere.func_77978_p();
            int RAGEactive = nbt.func_74762_e("lmmlcmRAGE");
            boolean BREAKER = nbt.func_74767_n("lmmlcmLIMITBREAK");
	        if (itemhere == entityplayer.func_184614_ca())
	        {
	            // rand is 0–9 and ok raises it to at least 2, so each burst tick fires 2 to 9
	            // shots. For example, rand 0 or 1 gives 2 and rand 7 gives 7.
	            int rand = (int) (Math.random() * 10);
	            int ok = rand >= 2 ? rand : 2;
	
		        // The burst runs only when the countdown has reached exactly 1. The holder's
		        // string form must also start with the avatar class prefix, or the config must
		        // allow players.
		        if (RAGEactive == 1 && ((entityplayer+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || Main.cfg_AllowPlayerToUseMaidStuff))
		        {
		        	for (int i=0;i < ok;i++)
		        	{
		        		// Each burst shot raises the meter by 12 until it reaches func_77958_k().
		        		// The next shot then takes the else branch and ends the burst.
		        		if (itemhere.func_77952_i() < itemhere.func_77958_k())
		        		{
				            itemhere.func_77964_b(itemhere.func_77952_i() + 12);
				
				            boolean flag = entityplayer.field_71075_bZ.field_75098_d || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, itemhere) > 0;
				            ItemStack itemstack = this.findAmmo(entityplayer);
				
				            if (!itemstack.func_190926_b() || flag)
				            {
				                if (itemstack.func_190926_b())
				                {
				                    itemstack = new ItemStack(Items.field_151032_g);
				                }
				                
				                float fire = (float)Math.random();
				                // f lands between 0.5 and just under 1, so velocity f*3 ranges
				                // 1.5–3 and the spread is random from 0 to 12.
				                float f = fire < 0.5F ? 0.5F : fire;
				                if ((double)f >= 0.1D)
				                {
				
				                    if (!entity.field_70170_p.field_72995_K)
				                    {
				                        boolean Flame = false;
				                        
				                        if(EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, itemhere) > 0)
				                        {
				                            Flame = true;
				                        }
				                        
				                        // Burst arrows pass false as the last constructor
				                        // argument, while released arrows in func_77615_a pass
				                        // true.
				                        EntityAlphArrow entityarrow = new EntityAlphArrow(world, (EntityLivingBase) entity, 2, f * 3.0F, (float)Math.random() * 12.0F, Flame, false);
				                        entityarrow.setAim(entity, entityplayer.field_70125_A, entityplayer.field_70759_as, 0.0F, f * 3.0F, (float)Math.random() * 12.0F);
				                        entityarrow.func_70015_d(100);
				                        
				                        if (f == 1.0F)
				                        {
				                        	entityarrow.setIsCritical(true);
				                        }
				                        else
				                        {
				                        	entityarrow.setIsCritical(false);
				                        }

				                        int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, itemhere);

				                        if (j > 0)
				                        {
					                        
				                            // The field_185309_u bonus adds level*0.5+0.5. For
				                            // example, level 3 adds 2.0.
				                            entityarrow.setDamage(entityarrow.getDamage() + (double)j * 0.5D + 0.5D);
				                        }

				                        int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, itemhere);

				                        if (k > 0)
				                        {
				                            entityarrow.setKnockbackStrength(k);
				                        }

				                        entity.field_70170_p.func_72838_d(entityarrow);
				                        
				                        
		
				                    }
				                    // This stat call sits outside the field_72995_K check, so it
				                    // runs on both sides for each shot.
				                    entityplayer.func_71029_a(StatList.func_188057_b(this));
				                }
				            }
		        		}
		        		else	//Rage meter is spent: reset it
		        		{
		        			// Clearing RAGEmax lets the "rage full" sound play again the next time
		        			// the meter empties.
		        			nbt.func_74757_a("lmmlcmRAGEmax", false);
		        			nbt.func_74768_a("lmmlcmRAGE", 0);
		        		}
		        	}
		        }
		        else if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemhere) > 0)
		        {
		        	// This is one-time setup on the first tick with field_185307_s. It sets the
		        	// meter to its maximum, the empty end of this countdown meter, and marks
		        	// LIMITBREAK so the setup is not repeated.
		        	if (BREAKER == false)
		        	{
		    			itemhere.func_77964_b(itemhere.func_77958_k());
		        		nbt.func_74757_a("lmmlcmLIMITBREAK", true);
		        		nbt.func_74757_a("lmmlcmRAGEmax", false);
		        		nbt.func_74768_a("lmmlcmRAGE", 0);
		        	}
	            	// This refills the meter by 2 per tick while this stack is not being drawn.
	            	if (EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, itemhere) > 0 && itemhere != entityplayer.func_184607_cu())
		            {
		                itemhere.func_77964_b(itemhere.func_77952_i() - 2);
		            }
		        	// The countdown drops by 1 per tick. From 40 it reaches 1 after 39 ticks, and
		        	// the rage sound plays on the step from 2 to 1, just before the burst begins.
		        	if (RAGEactive > 1)
		        	{
		        		if (RAGEactive == 2)
		        		{
		        			world.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSounds.ALPHYNABOW_RAGE, SoundCategory.PLAYERS, 1.0F, 1.0F);
		        		}
		        		nbt.func_74768_a("lmmlcmRAGE", RAGEactive-1);
		        	}
		        }
	        }
	        // Once LIMITBREAK is set and the meter hits 0, the full sound plays. RAGEmax then
	        // blocks the sound from repeating each tick until it is cleared.
	        if (nbt.func_74767_n("lmmlcmRAGEmax") == false)
	        {
	        	if (itemhere.func_77952_i() == 0 && BREAKER == true)
	        	{
            		world.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSounds.TOUHOU_RAGEFULL, SoundCategory.PLAYERS, 1.0F, 1.0F);
            		nbt.func_74757_a("lmmlcmRAGEmax", true);				
	        	}
	        }
	        // Effects last 10 ticks and are renewed every tick while the countdown or burst runs
	        // in the main hand, so they fade about 10 ticks after it ends.
	        if (RAGEactive != 0 && ((entityplayer+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || Main.cfg_AllowPlayerToUseMaidStuff))
	        {
		        if (itemhere == entityplayer.func_184614_ca())
		        {
			        entityplayer.func_70690_d(new PotionEffect(MobEffects.field_188423_x, 10, 0, false, false));
					entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 10, 5, false, false));
			        entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 10, 0, false, false));
			        entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 10, 255, false, false));
		        }
	        }
        	
	        // This is a second refill path, taken only with the countdown at 0. Held idle in the
	        // main hand, both decrements apply. For example, meter 100 becomes 96 in one tick, or
	        // 98 when held elsewhere.
	        if (RAGEactive == 0 && itemhere.func_77952_i() != 0 && EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, itemhere) > 0 && itemhere != entityplayer.func_184607_cu() && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemhere) > 0 )
	        {
	            itemhere.func_77964_b(itemhere.func_77952_i() - 2);
	        }
        }
    }
	
	
	
	public void onUsingTick(ItemStack stack, EntityLivingBase player, int count)
    {
        Helper.checkTags(stack);
        NBTTagCompound nbt = stack.func_77978_p();
        int RAGEactive = nbt.func_74762_e("lmmlcmRAGE");
		// Starting from 6, as set in func_77659_a, the first loop sound plays 5 ticks into the
		// draw and then every 11 ticks. It is silent while rage is running.
		ChargeFlame++;
		if (ChargeFlame > 10 && RAGEactive == 0){
			ChargeFlame = 0;
			// The pitch is 1/(0–0.4 + 1.2) + 0.5, which is roughly 1.125 to 1.333.
			player.field_70170_p.func_184148_a((EntityPlayer)null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSounds.ARROW_IGNITIONLOOP, SoundCategory.PLAYERS, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 1.0F * 0.5F);
		}
    }
	
	@Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
    {
		// Resets the shared loop counter so a later draw does not start mid-cycle.
		ChargeFlame = 0;
        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer entityplayer = (EntityPlayer)entityLiving;
            boolean flag = entityplayer.field_71075_bZ.field_75098_d || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
            ItemStack itemstack = this.findAmmo(entityplayer);
			Helper.checkTags(stack);
	        NBTTagCompound nbt = stack.func_77978_p();
	        int RAGEactive = nbt.func_74762_e("lmmlcmRAGE");
            // Charge is the number of ticks drawn, because the use duration is 72000. Forge may
            // change it, and a negative result cancels the shot.
            int i = this.func_77626_a(stack) - timeLeft;
            i = ForgeEventFactory.onArrowLoose(stack, worldIn, entityplayer, i, !itemstack.func_190926_b() || flag);
            if (i < 0) return;

            // Releasing does nothing without ammo (unless creative or field_185312_x), or while
            // the countdown or burst is active.
            if (itemstack.func_190926_b() && flag == false || RAGEactive != 0)
            {
            	//Do Nothin'
            }
            else
            {
                if (itemstack.func_190926_b())
                {
                    itemstack = new ItemStack(Items.field_151032_g);
                }

                float f = this.getArrowVelocity(i);

                if ((double)f >= 0.1D)
                {
                    boolean flag1 = entityplayer.field_71075_bZ.field_75098_d || itemstack.func_77973_b() instanceof ItemArrow && ((ItemArrow)itemstack.func_77973_b()).isInfinite(itemstack, stack, entityplayer);
                    int arrowshots = 1;
                    // The second arrow is granted only when field_185296_A is present and
                    // field_185307_s is absent.
                    if (EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, stack) > 0 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) <= 0){ arrowshots = arrowshots + 1; }
                    
                    for (int arrowcounts = 0; arrowcounts < arrowshots; ++arrowcounts)
                    {
	                    if (!worldIn.field_72995_K)
	                    {
	                        boolean Flame = false;
	                        
	                        if(EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0)
	                        {
	                            Flame = true;
	                        }
	                        
	                        // The spread grows with the arrow index as 0.5*(3n+1), so the first
	                        // arrow gets 0.5 and the second gets 2.0.
	                        EntityAlphArrow entityarrow = new EntityAlphArrow(worldIn, entityLiving, 2, f * 3.0F, 0.5f * ((arrowcounts * 3) + 1), Flame, true);		
	                        entityarrow.setAim(entityLiving, entityLiving.field_70125_A, entityLiving.field_70177_z, 0.0F, f * 3.0F, 0.5f * ((arrowcounts * 3) + 1));
	
	                        if (f == 1.0F)
	                        {
	                        	entityarrow.setIsCritical(true);
	                        }
	                        else
	                        {
	                        	entityarrow.setIsCritical(false);
	                        }
	
	                        int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
	
	                        if (j > 0)
	                        {
	                            entityarrow.setDamage(entityarrow.getDamage() + (double)j * 0.5D + 0.5D);
	                        }
	
	                        int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
	
	                        if (k > 0)
	                        {
	                            entityarrow.setKnockbackStrength(k);
	                        }
	                        entityarrow.func_70015_d(100);
	
	                        worldIn.func_72838_d(entityarrow);
	                        
	                        // Each shot with field_185307_s either arms the 40-tick countdown when
	                        // the meter is already 0, or lowers it by 50+10*level, clamped at 0.
	                        // For example, at level 2 a meter of 100 drops to 30, then to 0. Only
	                        // the release after that starts rage.
	                        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 0)
	                        {
	                        	if (stack.func_77952_i() == 0)
	                        	{
	                        		worldIn.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSounds.TOUHOU_SPELLCARD, SoundCategory.PLAYERS, 1.0F, 1.0F);
	                        		nbt.func_74768_a("lmmlcmRAGE", 40);	//40 ticks or 2 seconds
	                        	}
	                        	else if (stack.func_77952_i() > 0)
	                        	{
	                        		stack.func_77964_b(stack.func_77952_i() - (50 + ( 10 * EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack))));
	                        		if (stack.func_77952_i() < 0){stack.func_77964_b(0);}
	                        	}
	                        }
	                        
	                        
	                    }
	
	                    
	                    if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0)
	                    {
	                        worldIn.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSounds.ARROW_FLAMESHOOT, SoundCategory.NEUTRAL, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);
	                    }
	                    else
	                    {
	                    	worldIn.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSounds.ARROW_SHOOT, SoundCategory.NEUTRAL, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);
	                    }
                    }
                    // Ammo is consumed once per release, after the loop, even when two arrows were
                    // fired.
                    if (!flag1 && !entityplayer.field_71075_bZ.field_75098_d)
                    {
                        itemstack.func_190918_g(1);
                        
                        if (itemstack.func_190926_b())
                        {
                            entityplayer.field_71071_by.func_184437_d(itemstack);
                        }
                    }
                    
                    entityplayer.func_71029_a(StatList.func_188057_b(this));
                }
            }
        }
    }

	
	public static float getArrowVelocity(int charge)
    {
        float f = (float)charge / 20.0F;
        // The charge curve is quadratic and capped at 1. For example, 10 ticks gives (0.25+1)/3 ≈
        // 0.417, and 20 or more ticks gives 1.0, which is the only value that makes func_77615_a
        // mark the arrow critical.
        f = (f * f + f * 2.0F) / 3.0F;

        if (f > 1.0F)
        {
            f = 1.0F;
        }

        return f;
    }
	
    /**
     * How long it takes to use or consume an item
     */
    @Override
    public int func_77626_a(ItemStack stack)
    {
        return 72000;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.BOW;
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed.
     */
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
		EntityLivingBase living = playerIn;
        // The ammo check also feeds onArrowNock and the PASS/FAIL choice below. ChargeFlame is
        // primed to 6 for the loop sound timing.
        boolean flag = !this.findAmmo(playerIn).func_190926_b();
		ChargeFlame = 6;
		String Warning = Helper.GetFunnyMessage(playerIn);
		Helper.checkTags(itemstack);
        NBTTagCompound nbt = itemstack.func_77978_p();
        int RAGEactive = nbt.func_74762_e("lmmlcmRAGE");
		
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, worldIn, playerIn, handIn, flag);
        // A non-null result from the Forge nock event overrides all the logic below.
        if (ret != null) return ret;
		
        // A non-creative player is refused when no ammo is found. With ammo, a holder without the
        // avatar prefix is refused only when the stack lacks MAIDTACTICS and the config is off.
        if (!playerIn.field_71075_bZ.field_75098_d && (!(living+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") || !flag) && ((((living+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") || EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, itemstack) <= 0) && !Main.cfg_AllowPlayerToUseMaidStuff) || !flag))
        {
        	// The warning appears only in the case where a non-avatar holder lacks MAIDTACTICS and
        	// the config is off. Running out of ammo alone stays silent.
        	if (!(living+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") && EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, itemstack) <= 0  && !Main.cfg_AllowPlayerToUseMaidStuff)
        	{
        		playerIn.func_146105_b(new TextComponentString (Warning), true);
        	}
        	return flag ? new ActionResult(EnumActionResult.PASS, itemstack) : new ActionResult(EnumActionResult.FAIL, itemstack);
        }
        else
        {
        	// The ignite sound is skipped while rage is active, matching the silent draw in
        	// onUsingTick.
        	if (RAGEactive == 0)
        	{
        		worldIn.func_184148_a((EntityPlayer)null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, ModSounds.ARROW_IGNITE, SoundCategory.NEUTRAL, 1.0F, 1.0F);
        	}
            playerIn.func_184598_c(handIn);
            return new ActionResult(EnumActionResult.SUCCESS, itemstack);
        }
    }

    /**
     * Called after the player creates this item.
     */
    public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn)
    {
        worldIn.func_184148_a((EntityPlayer)null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, ModSounds.ALPHYNABOW_CRAFT, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    public int func_77619_b()
    {
        return 1;
    }
	public EntityLivingBase TheOGMaid(Entity entity)
	{
		EntityLivingBase MaidSearch = null;
		
		float MaidCheck = 0.1F;
		
		float fe3 = MaidCheck * 2.0F;
		// The box extends 1.2 blocks from the entity on each axis and is floored to whole blocks.
		// For example, x=10.5 gives 9 to 11.
		int maidMinX = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
		int maidMaxX = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
		int maidMinY = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
		int maidMaxY = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
		int maidMinZ = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
		int maidMaxZ = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);
		List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)maidMinX, (double)maidMinY, (double)maidMinZ, (double)maidMaxX, (double)maidMaxY, (double)maidMaxZ));
			
		// Nearby maid whose stored owner UUID matches this entity
		for (int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
		{
	        Entity TheMaid = Maidlist.get(ke2);
	        
	        if (TheMaid instanceof EntityLivingBase)
	        {
    			// A candidate must be living and tameable, and its string form must start with
    			// either of the two class prefixes checked.
    			boolean IsOKMaid = (TheMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid + "").substring(0, 18).contains("EntityLittleMaid['");
	        	if ((TheMaid instanceof EntityTameable) && IsOKMaid)
	        	{
	        		String TheMaidUuid = TheMaid.getEntityData().func_74779_i("KnifeSwitcherUUID");
			        // If several nearby entities match, the last one in the list wins. When none
			        // match, null is returned.
			        if ((entity.func_110124_au()+"").contains(TheMaidUuid))
			        {
			        	MaidSearch = (EntityLivingBase)TheMaid;
			        }
	        	}
	        }
		}
		return MaidSearch;
	}

	@Override
	public void registerModels()
    {
        // The item model is registered for metadata 0 with the "inventory" variant.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
