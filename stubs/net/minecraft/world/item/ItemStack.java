// Stand-in for the host's ItemStack: an item with its count, damage and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private int damage;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
        this.count = item == null ? 0 : 1;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public int getDamageValue() {
        return damage;
    }

    /** Takes durability; a stack worn out shrinks and tells the holder through onBroken. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the host's, this ignores Unbreaking, creative players and the client side, and
        // shrinks the stack before calling onBroken rather than after.
        if (m_41619_() || item.getMaxDamage() <= 0) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            count--;
            damage = 0;
            onBroken.accept(entity);
        }
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public boolean isEnchanted() {
        return !enchantments.isEmpty();
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : item + (damage > 0 ? " (damage " + damage + "/" + item.getMaxDamage() + ")" : "");
    }
}
