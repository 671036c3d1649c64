/*
 * Declares the mod's sound events through one deferred register under the "fennedor_01" namespace,
 * and exposes each as a static RegistryObject handle. Each handle is created while the class
 * initializes. Its SoundEvent is built only after register attaches the deferred register to an
 * event bus and that bus fires registration.
 */
package Fennedor.fennedor_01.client.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
	/**
	 * Has to stay above every handle, because static fields initialize top to bottom; placed
	 * lower, it would still be null when the first registerSoundEvents call runs, and class
	 * initialization would fail.
	 */
	public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fennedor_01");
	
	public static final RegistryObject<SoundEvent> CUSTOM_HURT = registerSoundEvents("custom_hurt");
	public static final RegistryObject<SoundEvent> CUSTOM_MAGIC = registerSoundEvents("custom_magic");
	
	public static final RegistryObject<SoundEvent> CUSTOM_SWORD = registerSoundEvents("custom_sword");
	public static final RegistryObject<SoundEvent> CUSTOM_SWORD2 = registerSoundEvents("custom_sword2");
	
	public static final RegistryObject<SoundEvent> CUSTOM_HACKER_ANGRY = registerSoundEvents("custom_hacker_angry");
	public static final RegistryObject<SoundEvent> CUSTOM_HACKER_DIE = registerSoundEvents("custom_hacker_die");
	public static final RegistryObject<SoundEvent> CUSTOM_HACKER_KILLING = registerSoundEvents("custom_hacker_killing");

	public static final RegistryObject<SoundEvent> CUSTOM_GUARDIANS_RAND = registerSoundEvents("custom_guardians_rand");
	
	public static final RegistryObject<SoundEvent> CUSTOM_POWER_UP = registerSoundEvents("custom_power_up");
	public static final RegistryObject<SoundEvent> CUSTOM_POWERFUL_ATTACK = registerSoundEvents("custom_powerful_attack");
	
	public static final RegistryObject<SoundEvent> CUSTOM_FRICTION = registerSoundEvents("custom_friction");
	
	public static final RegistryObject<SoundEvent> CUSTOM_SWORD_LIGHT= registerSoundEvents("custom_sword_light");
	public static final RegistryObject<SoundEvent> CUSTOM_SWORD_HEAVY= registerSoundEvents("custom_sword_heavy");
	
	
	/**
	 * The name serves twice, as registry path and as sound location under "fennedor_01", so each
	 * name must be unique and lower-case.
	 */
	private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
		// The lambda is only a supplier that the deferred register keeps, so it runs at
		// registration and not when the field is assigned.
		return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("fennedor_01", name)));
	}
	
	/**
	 * Without this call, made once with the bus passed in at setup, none of the entries above is
	 * ever registered.
	 */
	public static void register(IEventBus eventBus) {
		SOUND_EVENTS.register(eventBus);
		
	}
}
