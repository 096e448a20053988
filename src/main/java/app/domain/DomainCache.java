package app.domain;

import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-memory store of domain entities the rotation works from, kept best first after
 * sortEntries. save and reload keep the entities in the stored valid-domain list
 * (app.domain2.DomainCache), which must have been initialised (DomainPrefs.init).
 */
public class DomainCache {

    private static final DomainCache INSTANCE = new DomainCache();

    private final CopyOnWriteArrayList<DomainEntity> entries = new CopyOnWriteArrayList<>();

    public static DomainCache getInstance() {
        return INSTANCE;
    }

    private DomainCache() {
    }

    public int size() {
        return entries.size();
    }

    public CopyOnWriteArrayList<DomainEntity> getEntries() {
        return entries;
    }

    /** The entry at index, or null when the index is out of range. */
    public DomainEntity getAt(int index) {
        try {
            return entries.get(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /** The stored entity with the same protocol, host and port as the bean's domain, or null. */
    public DomainEntity find(DomainBean bean) {
        if (bean == null || bean.getDomain() == null) {
            return null;
        }
        DomainEntity key = new DomainEntity(bean.getDomain());
        for (DomainEntity entity : entries) {
            if (key.equals(entity)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Adds the entity, or copies its settings and test results onto the stored entity with the
     * same domain, so references handed out earlier see the new values.
     */
    public synchronized void upsert(DomainEntity entity) {
        if (entity == null) {
            return;
        }
        int index = entries.indexOf(entity);
        if (index < 0) {
            entries.add(entity);
            return;
        }
        DomainEntity stored = entries.get(index);
        if (stored == entity) {
            return;
        }
        stored.setToken(entity.getToken());
        stored.setWeight(entity.getWeight());
        stored.setSignType(entity.getSignType());
        stored.setCdn(entity.getCdn());
        stored.setOpenFlag(entity.isOpenFlag());
        if (entity.isTested()) {
            stored.setTested(true);
            stored.setState(entity.isState());
            stored.setNetState(entity.isNetState());
            stored.setDelayTime(entity.getDelayTime());
            stored.setLastTestTime(entity.getLastTestTime());
        }
    }

    public synchronized void clear() {
        entries.clear();
    }

    /** Adds the entities of the stored valid-domain list. */
    public synchronized void reload() {
        List<DomainEntity> stored = app.domain2.DomainCache.getValidDomains();
        if (stored != null) {
            for (DomainEntity entity : stored) {
                upsert(entity);
            }
        }
    }

    /** Writes the current entities to the stored valid-domain list. */
    public void save() {
        app.domain2.DomainCache.saveValidDomains(new ArrayList<>(entries));
    }

    /**
     * Best first: reachable domains, then untested ones, then failed ones; within each group the
     * shorter probe time first, then the higher weight.
     */
    public synchronized void sortEntries() {
        List<DomainEntity> sorted = new ArrayList<>(entries);
        Collections.sort(sorted, new Comparator<DomainEntity>() {
            @Override
            public int compare(DomainEntity a, DomainEntity b) {
                int ra = rank(a);
                int rb = rank(b);
                if (ra != rb) {
                    return ra - rb;
                }
                if (a.getDelayTime() != b.getDelayTime()) {
                    return a.getDelayTime() < b.getDelayTime() ? -1 : 1;
                }
                return b.getWeight() - a.getWeight();
            }
        });
        for (int i = 0; i < sorted.size(); i++) {
            entries.set(i, sorted.get(i));
        }
    }

    private static int rank(DomainEntity entity) {
        if (!entity.isTested()) {
            return 1;
        }
        return entity.isState() ? 0 : 2;
    }
}
