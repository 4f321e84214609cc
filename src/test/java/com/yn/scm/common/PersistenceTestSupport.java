/*
 * Tests persist entities inside committed transactions and then read fresh copies through a
 * replaced EntityManager; a transaction a test leaves open is rolled back before its manager
 * closes.
 */
package com.yn.scm.common;

import com.yn.scm.common.common.entity.AuditableModel;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.Before;

/**
 * Opens the persistence unit once for all tests and gives each test an EntityManager, which
 * reload replaces by a new one so that what follows is read from the database.
 */
public abstract class PersistenceTestSupport {

    private static EntityManagerFactory emf;

    protected EntityManager em;

    @Before
    public void openEntityManager() {
        if (emf == null) {
            emf = Persistence.createEntityManagerFactory("scm-common");
        }
        em = emf.createEntityManager();
    }

    @After
    public void closeEntityManager() {
        if (em.getTransaction().isActive()) {
            em.getTransaction().rollback();
        }
        em.close();
    }

    protected void commit(Runnable change) {
        em.getTransaction().begin();
        change.run();
        // If change throws, commit is skipped and the still-open transaction is rolled back by
        // closeEntityManager.
        em.getTransaction().commit();
    }

    protected void save(Object... entities) {
        commit(() -> {
            for (Object entity : entities) {
                em.persist(entity);
            }
        });
    }

    protected <T> T reload(Class<T> type, Long id) {
        // Closing the old manager drops its cache, so find reads the row from the database;
        // instances it held become detached.
        em.close();
        em = emf.createEntityManager();
        return em.find(type, id);
    }

    protected static Set<Long> ids(Collection<? extends AuditableModel> entities) {
        // Collecting to a set drops order and duplicates, so tests compare against Set.of.
        return entities.stream().map(AuditableModel::getId).collect(Collectors.toSet());
    }
}
