// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.attributes.AttributeModifier: an id, an amount and an operation (0 add, 1 add base multiple, 2 multiply).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
	private final UUID id;
	private final double amount;
	private final int operation;

	public AttributeModifier(UUID id, String name, double amount, int operation) {
		this.id = id;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID func_111167_a() {
		return this.id;
	}

	public int func_111169_c() {
		return this.operation;
	}

	public double func_111164_d() {
		return this.amount;
	}
}
