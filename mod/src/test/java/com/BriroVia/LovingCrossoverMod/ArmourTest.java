/*
 * JUnit tests for three armour items worn by a Host player. They cover how the demon mask changes
 * mob targeting, how the hover boots hold a falling wearer, and the iron boots' enchantment and
 * attribute changes. They also cover cfg_ONLYMAIDS, which strips this armour from players but lets
 * a maid keep hers. Each test gets a new world and player. The global Main.cfg_ONLYMAIDS flag is
 * saved before and restored after every test, so a setting made in one test does not reach the
 * others.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

/** The demon mask, hover boots and iron boots. */
class ArmourTest {
	/**
	 * Value of Main.cfg_ONLYMAIDS before the test, put back by restore.
	 */
	private boolean onlyMaids;
	private WorldServer world;
	private EntityPlayerMP player;

	@BeforeEach
	void setUp() {
		world = Host.world();
		player = Host.player(world, "Steve", 0, 0);
		onlyMaids = Main.cfg_ONLYMAIDS;
		// Off by default here. Only the last test turns it on.
		Main.cfg_ONLYMAIDS = false;
	}

	@AfterEach
	void restore() {
		Main.cfg_ONLYMAIDS = onlyMaids;
	}

	/**
	 * Puts stack in the player's slot and returns that same stack, so callers can keep it for
	 * identity checks later.
	 */
	private ItemStack wear(EntityEquipmentSlot slot, ItemStack stack) {
		player.func_184201_a(slot, stack);
		return stack;
	}

	@Test
	void demonMaskKeepsMobsOffUnlessCloseOrProvoked() {
		wear(EntityEquipmentSlot.HEAD, new ItemStack(ModItems.DEMON_MASK));
		// At 5 blocks, the mask leaves func_70638_az null after func_70624_b(player).
		Host.Mob far = Host.mob(world, 0, 5);
		far.func_70624_b(player);
		assertNull(far.func_70638_az());

		// At 1 block, under the 1.5 blocks named in the message, the mask has no effect.
		Host.Mob near = Host.mob(world, 1, 0);
		near.func_70624_b(player);
		assertSame(player, near.func_70638_az(), "within 1.5 blocks the mask fools no one");

		// Hurting the mob as the player lets it take the player as its target. It still does so
		// after func_70604_c(null), so the provocation is remembered.
		far.func_70097_a(DamageSource.func_76358_a(player), 1.0F);
		far.func_70624_b(player);
		assertSame(player, far.func_70638_az(), "a provoked mob sees through it");
		far.func_70604_c(null);
		far.func_70624_b(player);
		assertSame(player, far.func_70638_az(), "and remembers it");

		// At z 30 the player is 25 blocks from the mob at z 5, over the 20 in the message. After
		// two calls the mob no longer takes the player.
		player.func_70107_b(0, 64, 30);
		far.func_70624_b(player);
		far.func_70624_b(player);
		assertNull(far.func_70638_az(), "until it is over 20 blocks away");
	}

	@Test
	void hoverBootsHoverAFallingWearerForTheirTicks() {
		wear(EntityEquipmentSlot.FEET, new ItemStack(ModItems.HOVER_BOOTS));
		// From height 80, after 50 ticks the wearer's field_70143_R is 0, it is still above 80,
		// and a sound containing "hoverboots" has played.
		player.func_70107_b(0, 80, 0);
		Host.tick(world, 50);
		assertEquals(0.0F, player.field_70143_R);
		assertTrue(player.field_70163_u > 80.0D, "the wearer stays aloft");
		assertTrue(world.sounds.stream().anyMatch(s -> s.contains("hoverboots")));
		// Ten more ticks push field_70143_R past 2, so the hover ends within those 60 ticks.
		Host.tick(world, 10);
		assertTrue(player.field_70143_R > 2.0F, "then the wearer falls");

		// One tick at 64 and then back to 80 while sneaking. Within 5 ticks field_70143_R passes
		// 0.5, which a running hover would have held at 0.
		player.func_70107_b(0, 64, 0);
		Host.tick(world, 1);
		player.func_70107_b(0, 80, 0);
		player.func_70095_a(true);
		Host.tick(world, 5);
		assertTrue(player.field_70143_R > 0.5F, "sneaking ends the hover");
	}

	@Test
	void ironBootsWeighDownWithDepthStriderAndModifiers() {
		// Compared with a bare player at the same height: the boots carry level 3 of
		// Enchantments.field_185300_i and lower field_111263_d by exactly 0.034. They also set
		// field_111266_c to 1.0, and after 4 ticks the wearer is more than 0.4 below the bare
		// player.
		ItemStack boots = wear(EntityEquipmentSlot.FEET, new ItemStack(ModItems.HIRON_BOOTS));
		EntityPlayerMP bare = Host.player(world, "Alex", 5, 0);
		player.func_70107_b(0, 80, 0);
		bare.func_70107_b(5, 80, 0);
		Host.tick(world, 4);
		assertEquals(3, EnchantmentHelper.func_77506_a(Enchantments.field_185300_i, boots));
		assertEquals(bare.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() - 0.034D,
				player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
		assertEquals(1.0D, player.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e());
		assertTrue(player.field_70163_u < bare.field_70163_u - 0.4D);
	}

	@Test
	void onlyMaidsDropsArmourFromPlayers() {
		// restore resets this even when an assertion fails, because @AfterEach still runs.
		Main.cfg_ONLYMAIDS = true;
		ItemStack mask = wear(EntityEquipmentSlot.HEAD, new ItemStack(ModItems.DEMON_MASK));
		ItemStack hover = wear(EntityEquipmentSlot.FEET, new ItemStack(ModItems.HOVER_BOOTS));
		EntityLittleMaid maid = Host.maid(world, player, 3, 0);
		ItemStack iron = new ItemStack(ModItems.HIRON_BOOTS);
		maid.func_184201_a(EntityEquipmentSlot.FEET, iron);
		// Two ticks let the rule act. The player's head and feet slots are empty, and the very
		// same mask and hover stacks lie in the world as EntityItem. The maid keeps her iron
		// boots.
		Host.tick(world, 2);
		assertTrue(player.func_184582_a(EntityEquipmentSlot.HEAD).func_190926_b());
		assertTrue(player.func_184582_a(EntityEquipmentSlot.FEET).func_190926_b());
		assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d() == mask));
		assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d() == hover));
		assertSame(iron, maid.func_184582_a(EntityEquipmentSlot.FEET), "a maid keeps hers");

		// Iron boots moved onto the player are removed within one tick as well.
		player.func_184201_a(EntityEquipmentSlot.FEET, iron);
		maid.func_184201_a(EntityEquipmentSlot.FEET, ItemStack.field_190927_a);
		Host.tick(world, 1);
		assertTrue(player.func_184582_a(EntityEquipmentSlot.FEET).func_190926_b());
	}
}
