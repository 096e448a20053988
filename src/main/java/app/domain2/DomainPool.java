/*
 * Holds a process-wide list of DomainEntity objects, created on the first getInstance call with
 * double-checked locking over a volatile field. updateEntity and updateAll merge fetched entities
 * into the list, updating an equal entry in place or appending a new one. findByDomain then looks
 * entries up by a substring of their domain.
 */
package app.domain2;

import com.talvitia.sports.gsb4.entity.DomainEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DomainPool {
	private static volatile DomainPool instance;
	private volatile CopyOnWriteArrayList<DomainEntity> entities = null;

	private DomainPool() {
		entities = new CopyOnWriteArrayList<>();
	}

	public static DomainPool getInstance() {
		if (instance == null) {
			synchronized (DomainPool.class) {
				if (instance == null) {
					instance = new DomainPool();
				}
			}
		}
		return instance;
	}

	/**
	 * Changing the stored object's fields, rather than swapping in the new one, lets any code
	 * already holding that entry see the new token, weight and flags; the domain and anything else
	 * not copied here keep their old values.
	 */
	public synchronized void updateEntity(DomainEntity entity) {
		try {
			int index = entities.indexOf(entity);
			if (index >= 0 && index < entities.size()) {
				DomainEntity newEntity = entities.get(index);
				if (newEntity != null) {
					newEntity.setTested(entity.isTested());
					newEntity.setToken(entity.getToken());
					newEntity.setDelayTime(entity.getDelayTime());
					newEntity.setWeight(entity.getWeight());
					newEntity.setSignType(entity.getSignType());
					newEntity.setCdn(entity.getCdn());
					newEntity.setOpenFlag(entity.isOpenFlag());
				}
			} else {
				entities.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Not synchronized as a whole, so another thread's update can land between two entries; each
	 * single merge still holds the lock.
	 */
	public void updateAll(List<DomainEntity> fetchedEntities) {
		if (fetchedEntities == null) return;
		for (DomainEntity fetchedEntity : fetchedEntities) {
			updateEntity(fetchedEntity);
		}
	}

	/**
	 * Returns the first entry in insertion order whose domain contains the argument, so "abc.com"
	 * matches "api.abc.com"; a null argument makes contains throw on every entry, which is
	 * printed, and the result is null.
	 */
	public synchronized DomainEntity findByDomain(String domain) {
		if (entities != null) {
			for (DomainEntity entity : entities) {
				if (entity != null) {
					try {
						String entityDomain = entity.getDomain();
						if (entityDomain != null && entityDomain.contains(domain)) {
							return entity;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

}
