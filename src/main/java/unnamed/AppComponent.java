package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Builds one fixed graph of Provider2 objects from the constructor arguments. All fields are
 * final, so each is assigned exactly once, in the constructor. Many fields are aliases of another
 * field rather than new objects.
 */
public final class AppComponent {
  final Provider2 provider1;

  final Provider2 provider2;

  final Provider2 provider3;

  final Provider2 provider4;

  final Provider2 provider5;

  final Provider2 provider6;

  final Provider2 provider7;

  final Provider2 provider8;

  final Provider2 provider9;

  final Provider2 provider10;

  final Provider2 provider11;

  final Provider2 provider12;

  final Provider2 provider13;

  final Provider2 provider14;

  final Provider2 provider15;

  final Provider2 provider16;

  final Provider2 provider17;

  final Provider2 provider18;

  final Provider2 provider19;

  final Provider2 provider20;

  final Provider2 provider21;

  final Provider2 provider22;

  final Provider2 provider23;

  final Provider2 provider24;

  final Provider2 provider25;

  final Provider2 provider26;

  final Provider2 provider27;

  final Provider2 provider28;

  final Provider2 provider29;

  final Provider2 provider30;

  final Provider2 provider31;

  final Provider2 provider32;

  final Provider2 provider33;

  final Provider2 provider34;

  final Provider2 provider35;

  final Provider2 provider36;

  final Provider2 provider37;

  final Provider2 provider38;

  final Provider2 provider39;

  final Provider2 provider40;

  final Provider2 provider41;

  final Provider2 provider42;

  final Provider2 provider43;

  final Provider2 provider44;

  final Provider2 provider45;

  final Provider2 provider46;

  final Provider2 provider47;

  final Provider2 provider48;

  final Provider2 provider49;

  final Provider2 provider50;

  final Provider2 provider51;

  final Provider2 provider52;

  final Provider2 provider53;

  final Provider2 provider54;

  final Provider2 provider55;

  final Provider2 provider56;

  final Provider2 provider57;

  final Provider2 provider58;

  final Provider2 provider59;

  final Provider2 provider60;

  final Provider2 provider61;

  final Provider2 provider62;

  final Provider2 provider63;

  final Provider2 provider64;

  final Provider2 provider65;

  final Provider2 provider66;

  final Provider2 provider67;

  final Provider2 provider68;

  final Provider2 provider69;

  final Provider2 provider70;

  final Provider2 provider71;

  final Provider2 provider72;

  final Provider2 provider73;

  final Provider2 provider74;

  final Provider2 provider75;

  final Provider2 provider76;

  final Provider2 provider77;

  final Provider2 provider78;

  final Provider2 provider79;

  final Provider2 provider80;

  final Provider2 provider81;

  final Provider2 provider82;

  final Provider2 provider83;

  final Provider2 provider84;

  final Provider2 provider85;

  final Provider2 provider86;

  final Provider2 provider87;

  final Provider2 provider88;

  final Provider2 provider89;

  final Provider2 provider90;

  final Provider2 provider91;

  final Provider2 provider92;

  final Provider2 provider93;

  final Provider2 provider94;

  final Provider2 provider95;

  final Provider2 provider96;

  final Provider2 provider97;

  final Provider2 provider98;

  final Provider2 provider99;

  final Provider2 provider100;

  final Provider2 provider101;

  final Provider2 provider102;

  final Provider2 provider103;

  final Provider2 provider104;

  final Provider2 provider105;

  final Provider2 provider106;

  final Provider2 provider107;

  final Provider2 provider108;

  final Provider2 provider109;

  final Provider2 provider110;

  final Provider2 provider111;

  final Provider2 provider112;

  final Provider2 provider113;

  final Provider2 provider114;

  final Provider2 provider115;

  final Provider2 provider116;

  final Provider2 provider117;

  final Provider2 provider118;

  final Provider2 provider119;

  final Provider2 provider120;

  final Provider2 provider121;

  final Provider2 provider122;

  final Provider2 provider123;

  final Provider2 provider124;

  final Provider2 provider125;

  final Provider2 provider126;

  final Provider2 provider127;

  final Provider2 provider128;

  final Provider2 provider129;

  final Provider2 provider130;

  final Provider2 provider131;

  final Provider2 provider132;

  final Provider2 provider133;

  final Provider2 provider134;

  final Provider2 provider135;

  final Provider2 provider136;

  final Provider2 provider137;

  final Provider2 provider138;

  final Provider2 provider139;

  final Provider2 provider140;

  final Provider2 provider141;

  final Provider2 provider142;

  final Provider2 provider143;

  final Provider2 provider144;

  final Provider2 provider145;

  final Provider2 provider146;

  final Provider2 provider147;

  final Provider2 provider148;

  final Provider2 provider149;

  final Provider2 provider150;

  final Provider2 provider151;

  final Provider2 provider152;

  final Provider2 provider153;

  final Provider2 provider154;

  final Provider2 provider155;

  final Provider2 provider156;

  final Provider2 provider157;

  final Provider2 provider158;

  final Provider2 provider159;

  final Provider2 provider160;

  final Provider2 provider161;

  final Provider2 provider162;

  final Provider2 provider163;

  final Provider2 provider164;

  final Provider2 provider165;

  final Provider2 provider166;

  final Provider2 provider167;

  final Provider2 provider168;

  final Provider2 provider169;

  final Provider2 provider170;

  final Provider2 provider171;

  final Provider2 provider172;

  final Provider2 provider173;

  final Provider2 provider174;

  final Provider2 provider175;

  final Provider2 provider176;

  final Provider2 provider177;

  final Provider2 provider178;

  final Provider2 provider179;

  final Provider2 provider180;

  final Provider2 provider181;

  final Provider2 provider182;

  final Provider2 provider183;

  final Provider2 provider184;

  final Provider2 provider185;

  final Provider2 provider186;

  final Provider2 provider187;

  final Provider2 provider188;

  final Provider2 provider189;

  final Provider2 provider190;

  final Provider2 provider191;

  final Provider2 provider192;

  final Provider2 provider193;

  final Provider2 provider194;

  final Provider2 provider195;

  final Provider2 provider196;

  final Provider2 provider197;

  final Provider2 provider198;

  final Provider2 provider199;

  final Provider2 provider200;

  final Provider2 provider201;

  final Provider2 provider202;

  final Provider2 provider203;

  final Provider2 provider204;

  final Provider2 provider205;

  final Provider2 provider206;

  final Provider2 provider207;

  final Provider2 provider208;

  /**
   * The Context, the LazyValue and each of the seventeen TaskParams are wrapped exactly once by
   * ContextHolder.create. Argument order does not follow field order: taskParams15 becomes
   * provider1, taskParams2 becomes provider12, taskParams becomes provider175 and taskParams16
   * becomes provider204. All seventeen share one type, so swapping two at a call site still
   * compiles but feeds a different part of the graph.
   */
  public AppComponent(Context context, LazyValue lazyValue, TaskParams taskParams,
      TaskParams taskParams1, TaskParams taskParams2, TaskParams taskParams3, TaskParams taskParams4,
      TaskParams taskParams5, TaskParams taskParams6, TaskParams taskParams7, TaskParams taskParams8,
      TaskParams taskParams9, TaskParams taskParams10, TaskParams taskParams11,
      TaskParams taskParams12, TaskParams taskParams13, TaskParams taskParams14,
      TaskParams taskParams15, TaskParams taskParams16) {
    // Statements run in dependency order: each field is assigned before any factory that reads it.
    // A line cannot move above the assignments of its inputs. provider111 is the one exception,
    // closed by setDelegate further down.
    this.provider1 = ContextHolder.create(taskParams15);
    this.provider2 = ProviderUtils.cached(new UnaryFactory(this.provider1, 7));
    // A static field, so every AppComponent gets this same instance. Through the alias chain
    // below, provider21–23, 30, 32, 34, 35, 38, 42, 89, 91, 104, 105, 123, 127, 184 and 186 are
    // all this same object.
    this.provider3 = SharedHolder.value;
    this.provider4 = new ForwardingFactory(this.provider3);
    this.provider5 = ProviderUtils.cached(new BinaryFactory(this.provider2, this.provider4, 2));
    this.provider6 = ProviderUtils.cached(DefaultFactory.INSTANCE);
    this.provider7 = ContextHolder.create(lazyValue);
    this.provider8 = ProviderUtils.cached(new UnaryFactory(this.provider7, 14));
    // The number passed to newList equals the number of providers added to that list: 0 for this
    // one, and 1 for list1, which receives only provider8. Keep the two in step when adding
    // entries.
    List list = OptionMapper.newList(0);
    List list1 = OptionMapper.newList(1);
    list1.add(this.provider8);
    // The first list is empty and the second holds provider8. provider70 has the reverse layout.
    // The order of the add calls fixes the order inside each list.
    this.provider9 = new ProviderSet(list, list1);
    this.provider10 = SingleProviders.of(new DerivedFactory(this.provider9, 12));
    this.provider11 = ContextHolder.create(context);
    this.provider12 = ContextHolder.create(taskParams2);
    this.provider13 = ProviderUtils.cached(new UnaryFactory(this.provider12, 4));
    // provider14 is shared by provider15 and provider49, and both of those feed several factories
    // further down.
    this.provider14 = ProviderUtils.cached(new DerivedFactory(this.provider11, 14));
    this.provider15 = new ViewFactory(this.provider14);
    this.provider16 = SingleProviders.of(new ContextFactory(this.provider11, 20));
    this.provider17 = new ContextWrapperFactory(this.provider11);
    // provider18 and provider19 wrap the same provider11 and differ only in the trailing number.
    // The same is true of the many ContextFactory and ContextBindingFactory fields below.
    this.provider18 = SingleProviders.of(new UnaryFactory(this.provider11, 20));
    this.provider19 = SingleProviders.of(new UnaryFactory(this.provider11, 19));
    this.provider20 = new TernaryFactory(this.provider17, this.provider18, this.provider19);
    // These alias assignments create no objects. Repointing one alias changes only that alias and
    // the ones assigned from it later. For example, changing provider38 would also change
    // provider42, provider89 and everything chained from provider89, but not provider35.
    this.provider21 = this.provider3;
    this.provider22 = this.provider21;
    this.provider23 = this.provider22;
    this.provider24 = SingleProviders.of(new DerivedFactory(this.provider11, 6));
    // provider23 fills three parameter positions, so all three receive the one shared provider3.
    this.provider25 = ProviderUtils.cached(new CompositeFactory(this.provider11, this.provider13, this.provider15, this.provider16, this.provider20, this.provider23, this.provider23, this.provider23, this.provider24, 1, null));
    this.provider26 = SingleProviders.of(new UnaryFactory(this.provider11, 10));
    this.provider27 = ProviderUtils.cached(new DerivedFactory(this.provider26, 9));
    this.provider28 = ProviderUtils.cached(new DerivedFactory(this.provider27, 10));
    this.provider29 = ProviderUtils.cached(new BinaryFactory(this.provider11, this.provider28, 4, null));
    this.provider30 = this.provider23;
    this.provider31 = ProviderUtils.cached(new MergeFactory(this.provider5, this.provider29, this.provider30, 1));
    this.provider32 = this.provider30;
    // The typed null selects one SwitchingFactory constructor among its overloads. provider41
    // passes a short[] null, provider93 a char[] null and provider69 none. Dropping or changing
    // the cast can bind a different constructor or make the call ambiguous.
    this.provider33 = ProviderUtils.cached(new SwitchingFactory(this.provider31, this.provider5, this.provider2, this.provider32, 1, (byte[]) null));
    this.provider34 = this.provider32;
    this.provider35 = this.provider34;
    this.provider36 = SingleProviders.of(new UnaryFactory(this.provider35, 12));
    this.provider37 = SingleProviders.of(new UnaryFactory(this.provider36, 11));
    this.provider38 = this.provider35;
    this.provider39 = ProviderUtils.cached(new BinaryFactory(this.provider38, this.provider37, 16));
    this.provider40 = ProviderUtils.cached(new IndexedFactory(this.provider36, 2));
    this.provider41 = ProviderUtils.cached(new SwitchingFactory(this.provider38, this.provider37, this.provider39, this.provider40, 3, (short[]) null));
    this.provider42 = this.provider38;
    this.provider43 = new BinaryFactory(this.provider36, this.provider42, 17, null);
    DefaultBinding defaultBinding = DefaultBindings.INSTANCE;
    // This cast is checked at run time, so DefaultBindings.INSTANCE must be a Provider2 or
    // construction fails here with ClassCastException.
    this.provider44 = new AggregateFactory(this.provider11, this.provider33, this.provider41, (Provider2) defaultBinding, this.provider38, this.provider43, 4, (int[]) null);
    // provider45 is an input to provider85, 100, 107, 143, 150, 156, 162, 167, 173, 185 and 189.
    // It must stay ahead of all of them.
    this.provider45 = new RootFactory(this.provider10, this.provider25, this.provider6, this.provider44, this.provider13);
    this.provider46 = SingleProviders.of(new ContextBindingFactory(this.provider11, 12));
    this.provider47 = SingleProviders.of(new ContextBindingFactory(this.provider11, 14));
    this.provider48 = new ContextGroupFactory(this.provider11, this.provider36, this.provider46, this.provider47);
    this.provider49 = new ViewBindingFactory(this.provider14);
    this.provider50 = ProviderUtils.cached(new DerivedFactory(this.provider11, 13));
    this.provider51 = SingleProviders.of(new ContextBindingFactory(this.provider11, 9));
    this.provider52 = SingleProviders.of(new ContextFactory(this.provider11, 6));
    this.provider53 = SingleProviders.of(new ContextFactory(this.provider11, 5));
    this.provider54 = SingleProviders.of(new ContextBindingFactory(this.provider11, 11));
    this.provider55 = SingleProviders.of(new ContextFactory(this.provider11, 3));
    this.provider56 = SingleProviders.of(new ContextFactory(this.provider11, 4));
    this.provider57 = SingleProviders.of(new ContextFactory(this.provider11, 11));
    this.provider58 = SingleProviders.of(new ContextFactory(this.provider11, 9));
    this.provider59 = SingleProviders.of(new ContextBindingFactory(this.provider11, 10));
    this.provider60 = SingleProviders.of(new ContextFactory(this.provider11, 7));
    this.provider61 = new ModuleFactory(this.provider11, this.provider48, this.provider15, this.provider49, this.provider50, this.provider51, this.provider52, this.provider53, this.provider54, this.provider55, this.provider56, this.provider57, this.provider58, this.provider59, this.provider60);
    this.provider62 = ContextHolder.create(taskParams13);
    this.provider63 = ProviderUtils.cached(new BinaryFactory(this.provider11, this.provider62, 1, null));
    this.provider64 = ContextHolder.create(taskParams6);
    this.provider65 = new UnaryFactory(this.provider64, 1);
    this.provider66 = SingleProviders.of(new DerivedFactory(this.provider11, 0));
    this.provider67 = new BinaryFactory(this.provider36, this.provider66, 3, null);
    this.provider68 = new DerivedFactory(this.provider65, 7);
    this.provider69 = new SwitchingFactory(this.provider11, this.provider15, this.provider49, this.provider50, 0);
    // The count 3 matches the three add calls to list2, and list3 stays empty.
    List list2 = OptionMapper.newList(3);
    List list3 = OptionMapper.newList(0);
    list2.add(this.provider67);
    list2.add(this.provider68);
    list2.add(this.provider69);
    this.provider70 = new ProviderSet(list2, list3);
    this.provider71 = new ContextLinkFactory(this.provider11, this.provider36, this.provider47);
    this.provider72 = ProviderUtils.cached(new ChainFactory(this.provider33, this.provider70, this.provider71, this.provider36, this.provider66, 1, (byte[]) null));
    this.provider73 = SingleProviders.of(new ContextBindingFactory(this.provider11, 18));
    this.provider74 = SingleProviders.of(new ContextFactory(this.provider11, 10));
    this.provider75 = SingleProviders.of(new ContextFactory(this.provider11, 8));
    this.provider76 = SingleProviders.of(new ContextBindingFactory(this.provider11, 0));
    this.provider77 = SingleProviders.of(new ServiceFactory(this.provider72, this.provider38, this.provider36, this.provider73, this.provider74, this.provider75, this.provider76, 1, (byte[]) null));
    this.provider78 = SingleProviders.of(new ContextBindingFactory(this.provider11, 15));
    this.provider79 = SingleProviders.of(new ContextFactory(this.provider11, 17));
    this.provider80 = SingleProviders.of(new ContextFactory(this.provider11, 18));
    this.provider81 = SingleProviders.of(new AggregateFactory(this.provider77, this.provider5, this.provider37, this.provider78, this.provider79, this.provider80, 1, (byte[]) null));
    this.provider82 = SingleProviders.of(new UnaryFactory(this.provider11, 16));
    this.provider83 = SingleProviders.of(new UnaryFactory(this.provider11, 17));
    this.provider84 = SingleProviders.of(new ContextBindingFactory(this.provider11, 13));
    this.provider85 = ProviderUtils.cached(new ComponentFactory(this.provider45, this.provider11, this.provider33, this.provider61, this.provider63, this.provider65, this.provider72, this.provider81, this.provider82, this.provider83, this.provider84, 1, null));
    this.provider86 = new DerivedFactory(this.provider85, 16);
    this.provider87 = ContextHolder.create(taskParams11);
    this.provider88 = ProviderUtils.cached(new DerivedFactory(this.provider11, 11));
    this.provider89 = this.provider38;
    this.provider90 = new ReferenceFactory(this.provider89);
    this.provider91 = this.provider89;
    this.provider92 = new DerivedFactory(this.provider91, 8);
    this.provider93 = ProviderUtils.cached(new SwitchingFactory(this.provider29, this.provider88, this.provider90, this.provider92, 2, (char[]) null));
    this.provider94 = new WrappingFactory(this.provider87);
    this.provider95 = new PairedFactory(this.provider11, this.provider63);
    this.provider96 = new AdapterFactory(this.provider95);
    this.provider97 = new ContextAdapterFactory(this.provider11);
    this.provider98 = ProviderUtils.cached(new ChainFactory(this.provider15, this.provider97, this.provider36, this.provider94, this.provider11, 0));
    this.provider99 = SingleProviders.of(new ContextBindingFactory(this.provider11, 1));
    this.provider100 = ProviderUtils.cached(new ManagerFactory(this.provider45, this.provider11, this.provider29, this.provider93, this.provider5, this.provider94, this.provider96, this.provider98, this.provider99, this.provider33));
    this.provider101 = new BinaryFactory(this.provider87, this.provider100, 6);
    // Each task input below follows the same shape: a holder, a UnaryFactory over it, a cached
    // service built from that, then a BinaryFactory pairing the holder with the service. For
    // taskParams4 this is provider102, then provider103 (number 3), then provider107, then
    // provider108 (number 9). provider108 becomes one of the ten entries of list5.
    this.provider102 = ContextHolder.create(taskParams4);
    this.provider103 = new UnaryFactory(this.provider102, 3);
    this.provider104 = this.provider91;
    this.provider105 = this.provider104;
    this.provider106 = ProviderUtils.cached(new DerivedFactory(this.provider105, 19));
    this.provider107 = ProviderUtils.cached(new ChainFactory(this.provider45, this.provider103, this.provider105, this.provider33, this.provider29, 2, (char[]) null));
    this.provider108 = new BinaryFactory(this.provider102, this.provider107, 9);
    this.provider109 = ContextHolder.create(taskParams9);
    this.provider110 = new UnaryFactory(this.provider109, 5);
    // Created with no target so provider113 and provider118 can take it as an input before
    // RegistryFactory, which takes both of them, is built.
    this.provider111 = new DelegatingProvider();
    this.provider112 = ContextHolder.create(taskParams14);
    this.provider113 = ProviderUtils.cached(new MergeFactory(this.provider111, this.provider112, this.provider33, 0));
    this.provider114 = new SingleArgFactory(this.provider36);
    this.provider115 = SingleProviders.of(new ContextFactory(this.provider11, 0));
    this.provider116 = new JoinFactory(this.provider106, this.provider5);
    this.provider117 = SingleProviders.of(new ContextBindingFactory(this.provider11, 2));
    this.provider118 = new DelegateBindingFactory(this.provider111, this.provider106);
    this.provider119 = SingleProviders.of(new ContextFactory(this.provider11, 1));
    this.provider120 = SingleProviders.of(new UnaryFactory(this.provider36, 13));
    this.provider121 = ProviderUtils.cached(new DerivedFactory(this.provider120, 15));
    this.provider122 = new BuilderFactory(this.provider11, this.provider119, this.provider121, this.provider5, this.provider110);
    this.provider123 = this.provider105;
    // Kept in a local rather than a field, so the rest of the graph reaches it only through
    // provider111.
    Provider2 delegateTarget = ProviderUtils.cached(new RegistryFactory(this.provider45, this.provider11, this.provider29, this.provider110, this.provider113, this.provider114, this.provider115, this.provider33, this.provider116, this.provider117, this.provider118, this.provider122, this.provider123));
    // provider111 is used above before its target exists; the cycle is closed here.
    DelegatingProvider.setDelegate((DelegatingProvider) this.provider111, delegateTarget);
    // Built after setDelegate, so provider124 receives provider111 with its target already set.
    this.provider124 = new BinaryFactory(this.provider109, this.provider111, 10);
    this.provider125 = ContextHolder.create(taskParams5);
    this.provider126 = new UnaryFactory(this.provider125, 2);
    this.provider127 = this.provider123;
    this.provider128 = new KeyedFactory(this.provider37);
    this.provider129 = SingleProviders.of(new DerivedFactory(this.provider11, 1));
    this.provider130 = SingleProviders.of(new ContextBindingFactory(this.provider11, 6));
    this.provider131 = SingleProviders.of(new ContextBindingFactory(this.provider11, 5));
    this.provider132 = new HandlerFactory(this.provider11);
    this.provider133 = new ListenerFactory(this.provider11);
    this.provider134 = new CoordinatorFactory(this.provider132, this.provider133, this.provider131);
    this.provider135 = new ControllerFactory(this.provider134, this.provider132, this.provider133, this.provider33, this.provider126, this.provider45, this.provider131);
    this.provider136 = new StoreFactory(this.provider11, this.provider93, this.provider90);
    this.provider137 = SingleProviders.of(new BinaryFactory(this.provider136, this.provider11, 5));
    // The empty set is passed where provider138 expects its second collection input.
    ProviderFactory emptySet = ProviderSet.EMPTY;
    this.provider138 = new CollectionFactory(this.provider137, emptySet);
    this.provider139 = SingleProviders.of(new ContextBindingFactory(this.provider11, 8));
    this.provider140 = SingleProviders.of(new ContextFactory(this.provider11, 2));
    this.provider141 = SingleProviders.of(new UnaryFactory(this.provider11, 18));
    this.provider142 = new CacheFactory(this.provider141);
    this.provider143 = ProviderUtils.cached(new ServiceGraphFactory(this.provider45, this.provider33, this.provider126, this.provider127, this.provider29, this.provider93, this.provider128, this.provider129, this.provider130, this.provider131, this.provider135, this.provider138, this.provider123, this.provider139, this.provider140, this.provider142));
    this.provider144 = new BinaryFactory(this.provider125, this.provider143, 8);
    this.provider145 = ContextHolder.create(taskParams7);
    this.provider146 = new SourceFactory(this.provider145);
    this.provider147 = SingleProviders.of(new ContextBindingFactory(this.provider11, 19));
    this.provider148 = new DerivedFactory(this.provider146, 20);
    this.provider149 = SingleProviders.of(new ContextFactory(this.provider11, 15));
    this.provider150 = ProviderUtils.cached(new CompositeFactory(this.provider45, this.provider11, this.provider93, this.provider5, this.provider146, this.provider148, this.provider149, this.provider33, this.provider137, 0));
    this.provider151 = new BinaryFactory(this.provider145, this.provider150, 11);
    this.provider152 = ContextHolder.create(taskParams12);
    this.provider153 = new UnaryFactory(this.provider152, 0);
    this.provider154 = SingleProviders.of(new ContextBindingFactory(this.provider11, 4));
    this.provider155 = new ExtensionFactory(this.provider36, this.provider153, this.provider11);
    this.provider156 = ProviderUtils.cached(new ServiceFactory(this.provider45, this.provider11, this.provider5, this.provider153, this.provider154, this.provider36, this.provider155, 0));
    this.provider157 = new BinaryFactory(this.provider152, this.provider156, 7);
    this.provider158 = ContextHolder.create(taskParams8);
    this.provider159 = new UnaryFactory(this.provider158, 6);
    this.provider160 = new PolicyFactory(this.provider11, this.provider36, this.provider63);
    this.provider161 = SingleProviders.of(new DerivedFactory(this.provider11, 3));
    this.provider162 = ProviderUtils.cached(new ServiceFactory(this.provider45, this.provider11, this.provider93, this.provider33, this.provider159, this.provider160, this.provider161, 3, (short[]) null));
    this.provider163 = new IndexedFactory(this.provider162, 0);
    this.provider164 = ContextHolder.create(taskParams3);
    this.provider165 = new UnaryFactory(this.provider164, 8);
    this.provider166 = SingleProviders.of(new DerivedFactory(this.provider11, 4));
    this.provider167 = ProviderUtils.cached(new AggregateFactory(this.provider45, this.provider33, this.provider165, this.provider13, this.provider166, this.provider128, 3, (short[]) null));
    this.provider168 = new BinaryFactory(this.provider164, this.provider167, 13);
    this.provider169 = ContextHolder.create(taskParams10);
    this.provider170 = new UnaryFactory(this.provider169, 9);
    this.provider171 = SingleProviders.of(new DerivedFactory(this.provider11, 5));
    this.provider172 = SingleProviders.of(new ContextBindingFactory(this.provider11, 7));
    this.provider173 = ProviderUtils.cached(new ChainFactory(this.provider45, this.provider5, this.provider170, this.provider171, this.provider172, 4, (int[]) null));
    this.provider174 = new BinaryFactory(this.provider169, this.provider173, 15);
    this.provider175 = ContextHolder.create(taskParams);
    this.provider176 = new UnaryFactory(this.provider175, 15);
    this.provider177 = SingleProviders.of(new ContextFactory(this.provider11, 19));
    this.provider178 = SingleProviders.of(new ContextFactory(this.provider11, 13));
    this.provider179 = ProviderUtils.cached(new ServiceFactory(this.provider93, this.provider5, this.provider33, this.provider176, this.provider177, this.provider178, this.provider37, 2, (char[]) null));
    this.provider180 = SingleProviders.of(new ContextFactory(this.provider11, 12));
    this.provider181 = SingleProviders.of(new ContextFactory(this.provider11, 16));
    this.provider182 = ProviderUtils.cached(new AggregateFactory(this.provider176, this.provider11, this.provider16, this.provider180, this.provider181, this.provider137, 0));
    this.provider183 = SingleProviders.of(new ContextFactory(this.provider11, 14));
    this.provider184 = this.provider127;
    this.provider185 = ProviderUtils.cached(new ComponentFactory(this.provider45, this.provider36, this.provider11, this.provider179, this.provider5, this.provider176, this.provider182, this.provider6, this.provider183, this.provider33, this.provider184, 0));
    this.provider186 = this.provider184;
    this.provider187 = new IndexedFactory(this.provider186, 1);
    this.provider188 = SingleProviders.of(new DerivedFactory(this.provider11, 2));
    this.provider189 = ProviderUtils.cached(new ChainFactory(this.provider45, this.provider5, this.provider33, this.provider187, this.provider188, 3, (short[]) null));
    this.provider190 = SingleProviders.of(new ContextBindingFactory(this.provider11, 16));
    this.provider191 = SingleProviders.of(new ContextBindingFactory(this.provider11, 20));
    this.provider192 = SingleProviders.of(new ContextBindingFactory(this.provider11, 3));
    this.provider193 = new AggregateFactory(this.provider93, this.provider189, this.provider190, this.provider191, this.provider192, this.provider13, 2, (char[]) null);
    List list4 = OptionMapper.newList(2);
    // list5 collects the ten holder/service pairs built above, and list4 collects the two
    // remaining services. The arguments 10 and 2 match the number of add calls for each.
    List list5 = OptionMapper.newList(10);
    list5.add(this.provider86);
    list5.add(this.provider101);
    list5.add(this.provider108);
    list5.add(this.provider124);
    list5.add(this.provider144);
    list5.add(this.provider151);
    list5.add(this.provider157);
    list5.add(this.provider163);
    list5.add(this.provider168);
    list5.add(this.provider174);
    list4.add(this.provider185);
    list4.add(this.provider193);
    this.provider194 = new ProviderSet(list4, list5);
    this.provider195 = ContextHolder.create(taskParams1);
    this.provider196 = new LinkFactory(this.provider145, this.provider150);
    // provider197 and provider198 take the same inputs as provider174 and provider168 but
    // different trailing numbers (14 vs 15, 12 vs 13). They are separate objects, not aliases.
    this.provider197 = new BinaryFactory(this.provider169, this.provider173, 14);
    this.provider198 = new BinaryFactory(this.provider164, this.provider167, 12);
    this.provider199 = ProviderUtils.cached(new DerivedFactory(this.provider102, 17));
    this.provider200 = new ProviderWrapper(this.provider199, 1);
    this.provider201 = ProviderUtils.cached(new DerivedFactory(this.provider102, 18));
    this.provider202 = SingleProviders.of(new ContextBindingFactory(this.provider11, 17));
    this.provider203 = new OptionalFactory(this.provider143);
    this.provider204 = ContextHolder.create(taskParams16);
    this.provider205 = new OptionalFactory(this.provider185);
    this.provider206 = new SetupFactory(this.provider203, this.provider204, this.provider205);
    this.provider207 = new EntryPointFactory(this.provider6, this.provider194, this.provider143, this.provider185, this.provider196, this.provider184, this.provider206);
    // Assigned last because provider207 draws on nearly every group above: provider194,
    // provider143, provider185 and provider206.
    this.provider208 = ProviderUtils.cached(new BinaryFactory(this.provider207, this.provider26, 0));
  }
}
