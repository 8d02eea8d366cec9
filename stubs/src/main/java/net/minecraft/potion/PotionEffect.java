// Stand-in for Minecraft 1.12.2 net.minecraft.potion.PotionEffect: a potion with duration and amplifier that ticks down.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect {
	private final Potion potion;
	private int duration;
	private int amplifier;
	private boolean isAmbient;
	private boolean showParticles;

	public PotionEffect(Potion potion) {
		this(potion, 0, 0);
	}

	public PotionEffect(Potion potion, int duration) {
		this(potion, duration, 0);
	}

	public PotionEffect(Potion potion, int duration, int amplifier) {
		this(potion, duration, amplifier, false, true);
	}

	public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
		this.isAmbient = ambient;
		this.showParticles = showParticles;
	}

	public Potion func_188419_a() {
		return this.potion;
	}

	public int func_76459_b() {
		return this.duration;
	}

	public int func_76458_c() {
		return this.amplifier;
	}

	public boolean func_82720_e() {
		return this.isAmbient;
	}

	public boolean func_188418_e() {
		return this.showParticles;
	}

	/** Takes the other's amplifier (and its duration) if higher, or its duration if longer at the same amplifier. */
	public void func_76452_a(PotionEffect other) {
		if (other.amplifier > this.amplifier) {
			this.amplifier = other.amplifier;
			this.duration = other.duration;
		} else if (other.amplifier == this.amplifier && this.duration < other.duration) {
			this.duration = other.duration;
		}
		this.isAmbient = other.isAmbient;
		this.showParticles = other.showParticles;
	}

	/** One tick: the effect acts when its potion is ready; false once it has run out. */
	public boolean func_76455_a(EntityLivingBase entity) {
		if (this.duration > 0) {
			if (this.potion.func_76397_a(this.duration, this.amplifier)) this.potion.func_76394_a(entity, this.amplifier);
			--this.duration;
		}
		return this.duration > 0;
	}

	@Override
	public String toString() {
		return this.potion.getRegistryName() + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
	}
}
