// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.conditions.LootCondition: a condition on loot; here only a type.
package net.minecraft.world.storage.loot.conditions;

public interface LootCondition {
}
