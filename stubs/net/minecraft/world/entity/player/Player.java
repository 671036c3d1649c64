// Stand-in for the host's Player: a named living entity that attacks through Forge's
// AttackEntityEvent with its held item, and stays in the world when it dies.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE =
            EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");

    static {
        DefaultAttributes.put(TYPE, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22265_());
    }

    private final String name;

    protected Player(Level level, String name) {
        super(TYPE, level);
        this.name = name;
    }

    public String name() {
        return name;
    }

    public void m_213846_(Component message) {
    }

    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (m_21205_().m_41720_() instanceof SwordItem sword) damage += sword.getDamage();
        target.m_6469_(m_9236_().m_269111_().m_269075_(this), damage);
    }

    /** A dead player waits to respawn instead of being removed. */
    @Override
    protected void m_6153_() {
        ++f_20919_;
    }
}
