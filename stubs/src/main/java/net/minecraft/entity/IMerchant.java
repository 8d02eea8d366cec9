// Stand-in for Minecraft 1.12.2 net.minecraft.entity.IMerchant: something that trades; here only a type.
package net.minecraft.entity;

public interface IMerchant {
}
