#!/usr/bin/env python3
"""The gaps report: compiles the whole tree, left-out files included, without stopping at
errors, and prints every error grouped by part with a count per part.

  python3 build/gaps.py              the report (errors of all files)
  python3 build/gaps.py PART...      only these parts' errors, in full
  python3 build/gaps.py --left-out   writes into pom.xml the left-out list: the first commit's
                                     files that do not compile, with every file that needs one
  python3 build/gaps.py --layouts [N] checks the layouts against the code that inflates them

How a layout's views are chosen: a layout holds just the views that the classes inflating it
(setContentView, inflate, adapters, Epoxy models, dialogs, popups, marker views) look up or bind
through it (findViewById on that view, ButterKnife bindings, holder fields, SimpleAdapter `to`
ids), of the types they cast them to, in the containers that give them a plain layout. A class
that inflates several layouts finds each view in one of them only; a view of a dialog that another
class builds (a tips dialog's buttons) is that dialog's. --layouts lists, for each layout, the ids
that no class inflating it names (with their superclasses, bindings, generated models, the
classes they make or call that inflate none, and the layouts including it), the ids those classes
only compare (case R.id.x, == R.id.x) and never look up (a dialog's buttons or a message code;
radio buttons a group's checked id is compared with are meant), and the pairs of layouts one class
inflates that share N ids or more (20 when not given) and 80 % of the smaller one's: a sign that
one holds the other's views. It is a lead for reading the code, which decides.
"""
import collections, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
T = 'target'
SRC = 'src/main/java'


def part(c):
    cf = 'com.callelia.fitness.'; b = cf + 'business.'; q = cf + 'qingplus.'
    def starts(*xs): return any(c == x or c.startswith(x + '.') for x in xs)
    if starts('com.alveren', 'com.util', cf + 'injection', cf + 'api', cf + 'main', cf + 'base', cf + 'push', q + 'base', q + 'main',
              'com.alibaba.android.arouter', 'com.drarebex.corelib', 'org.lasque.tusdk.core.seles'): return 'core-app'
    if starts(cf + 'util.tusdk', cf + 'util.bluetooth', cf + 'util.qqhealth', cf + 'util.pay'): return 'devices'
    if starts(cf + 'view', cf + 'webview', q + 'widget'): return 'core-views'
    if starts(cf + 'util', cf + 'db', cf + 'dao', cf + 'service', q + 'utils', q + 'common'): return 'core-util'
    if starts(*[b + x for x in 'auth splash setting secretary search property personal messagecenter download topic recommend'.split()]): return 'account'
    if starts(b + 'community', b + 'feed', b + 'focus', q + 'community'): return 'community'
    if starts(b + 'plan', b + 'coursemarket'): return 'plan'
    if starts(b + 'qmall', q + 'mall', q + 'home'): return 'mall'
    if starts(q + 'mine', b + 'partner'): return 'mine'
    if starts(q + 'vipserve', q + 'thin', b + 'thin'): return 'vipserve'
    if starts(*[b + x for x in 'dietmanage sportmanage weightmanage training m7exercise'.split()]): return 'sport'
    if starts(*[b + x for x in 'outdoor mydevice challenge cshcenter datacenter'.split()]): return 'devices'
    if starts('com.drarebex.senssuncloud.ui', 'com.drarebex.senssuncloudv2.ui', 'com.drarebex.senssuncloudv3.activity',
              'com.drarebex.senssuncloudv3.customview', 'com.drarebex.senssuncloud.SplashActivity', 'com.drarebex.senssuncloud.wxapi'): return 'scale-ui'
    if starts('drarebex', 'com.solmeza', 'com.drarebex.senssuncloud.service', 'com.drarebex.senssuncloudv2.service'): return 'ble'
    if starts('com.drarebex'): return 'scale-data'
    if c.startswith(cf): return 'core-util'
    return 'stubs'


def java_files(d):
    out = []
    for dirpath, _, names in os.walk(d):
        out += [os.path.join(dirpath, n) for n in names if n.endswith('.java')]
    return sorted(out)


def prepare():
    """Runs the build up to the resource step: class path, AAR classes and R.java."""
    subprocess.run(['mvn', '-q', '-B', 'generate-sources'], check=True)
    return open(os.path.join(T, 'classpath.txt')).read().strip() + os.pathsep + os.path.join(T, 'classes')


def compile_errors(files, classpath):
    """Compiles the files in one javac run past its errors; returns {file: [error text]}."""
    out = os.path.join(T, 'gaps-classes')
    os.makedirs(out, exist_ok=True)
    args = os.path.join(T, 'gaps-args.txt')
    with open(args, 'w') as f:
        f.write('\n'.join('"%s"' % x for x in files))
    cmd = ['javac', '-J-Xmx3g', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8', '-Xlint:none',
           '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '1000000', '-d', out, '-cp', classpath,
           '-sourcepath', os.path.join(T, 'no-sourcepath'), '@' + args]
    res = subprocess.run(cmd, capture_output=True, text=True)
    errors = collections.defaultdict(list)
    current = None
    for line in res.stderr.splitlines():
        m = re.match(r'^(\S+\.java):(\d+): error: (.*)$', line)
        if m:
            current = os.path.relpath(m.group(1)); errors[current].append(line)
        elif current and (line.startswith(' ') or line.startswith('\t')):
            errors[current][-1] += '\n' + line
        elif line.strip() and not re.match(r'^\d+ errors?$', line) and not line.startswith('Note:') and not line.startswith('warning:'):
            current = None
    return errors


def class_of(path):
    for root in (SRC + '/', 'stubs/src/main/java/'):
        if path.startswith(root):
            return path[len(root):-5].replace('/', '.')
    return path


def sources():
    return java_files(SRC) + java_files('stubs/src/main/java') + java_files(os.path.join(T, 'generated-sources', 'r'))


def report(parts):
    classpath = prepare()
    errors = compile_errors(sources(), classpath)
    by_part = collections.defaultdict(list)
    for path, errs in errors.items():
        by_part[part(class_of(path))].append((path, errs))
    total = sum(len(e) for e in errors.values())
    for p in sorted(by_part):
        if parts and p not in parts:
            continue
        items = sorted(by_part[p])
        print('=' * 20, p, ':', sum(len(e) for _, e in items), 'errors in', len(items), 'files', '=' * 20)
        for path, errs in items:
            for e in errs:
                print(e)
    print()
    for p in sorted(by_part):
        print('%-12s %6d errors in %4d files' % (p, sum(len(e) for _, e in by_part[p]), len(by_part[p])))
    print('%-12s %6d errors in %4d files' % ('all', total, len(errors)))


def left_out():
    classpath = prepare()
    generated = java_files(os.path.join(T, 'generated-sources', 'r'))
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(
        ['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1], SRC],
        capture_output=True, text=True).stdout.split())
    keep = java_files(SRC) + java_files('stubs/src/main/java')
    out = set()
    while True:
        errors = compile_errors(keep + generated, classpath)
        bad = set(errors) - set(generated)
        if not bad:
            break
        out |= bad
        keep = [f for f in keep if f not in bad]
        print('left out so far:', len(out), file=sys.stderr)
    def block(files):
        return ''.join('            <exclude>%s</exclude>\n' % re.sub(r'^(src/main/java|stubs/src/main/java)/', '', f).replace('$', '?')
                       for f in sorted(files))
    pending = out - first
    lines = block(out & first)
    if pending:
        lines += '            <!-- new files waiting on the gaps of other parts (see README) -->\n' + block(pending)
    pom = open('pom.xml').read()
    pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + '<!--LEFT-OUT-->\n' + lines.rstrip('\n') + m.group(3),
                 pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('left out: %d of %d files of the first commit; %d new files pending' % (len(out & first), len(first), len(pending)))
    for f in sorted(pending):
        print('  pending:', f)


def layouts(least):
    # class -> layouts it names, ids it names, ids it only compares (case/==), superclasses, classes it makes or calls
    units = collections.defaultdict(lambda: [set(), collections.Counter(), collections.Counter(), set(), set()])
    for f in java_files(SRC):
        text = open(f, encoding='utf-8', errors='replace').read()
        u = units[re.sub(r'(\$\w*?)?(_ViewBinding|_|Builder|_MembersInjector)?\.java$', '', os.path.basename(f))]
        u[0].update(re.findall(r'(?<!android\.)\bR\.layout\.(\w+)', text))
        u[1].update(a or b for a, b in re.findall(r'(?<!android\.)\bR\.id\.(\w+)|getViewById\("(\w+)"\)', text))
        u[2].update(a or b for a, b in re.findall(r'(?:\bcase\s+|==\s*)(?<!android\.)R\.id\.(\w+)|(?<!android\.)\bR\.id\.(\w+)\s*==', text))
        u[3].update(re.findall(r'\bextends\s+(\w+)', text))
        u[4].update(x for t in re.findall(r'\bnew\s+(\w+)\s*\(|\b([A-Z]\w*)\.\w+\(', text) for x in t if x)
    def named(c, seen, holders=True):  # ids the class names, with its superclasses and the classes it hands views to
        if c in seen or c not in units: return collections.Counter(), collections.Counter()
        seen.add(c)
        ids, compared = units[c][1].copy(), units[c][2].copy()
        for s in units[c][3] | ({h for h in units[c][4] if h in units and not units[h][0]} if holders else set()):
            i, k = named(s, seen, holders); ids += i; compared += k
        return ids, compared
    users = collections.defaultdict(set)
    for c, u in units.items():
        for l in u[0]: users[l].add(c)
    lay, includes = {}, {}
    d = 'src/main/res/layout'
    for n in sorted(os.listdir(d)):
        x = open(os.path.join(d, n), encoding='utf-8').read()
        lay[n[:-4]] = (set(re.findall(r'@\+id/(\w+)', x)), set(re.findall(r'"@id/(\w+)"', x)))
        includes[n[:-4]] = re.findall(r'layout="@layout/(\w+)"', x)
    grown = True
    while grown:  # a layout included in another is inflated by the includer's classes too
        grown = False
        for l, inc in includes.items():
            for m in inc:
                if not users[l] <= users[m]: users[m] |= users[l]; grown = True
    for l, (ids, refs) in sorted(lay.items()):
        who = ' '.join(sorted(users[l]))
        if not users[l]: print('%s: no class inflates it' % l); continue
        named_ids, own, compared = set(), collections.Counter(), collections.Counter()
        for c in users[l]:
            named_ids |= set(named(c, set())[0])
            i, k = named(c, set(), False); own += i; compared += k
        extra = sorted(ids - named_ids - refs)
        only = sorted(i for i in ids & set(own) if own[i] == compared[i])
        if extra: print('%s: ids no class inflating it names (%s): %s' % (l, who, ' '.join(extra)))
        if only: print('%s: ids its classes only compare, never look up (%s): %s' % (l, who, ' '.join(only)))
    for a in sorted(lay):
        for b in sorted(lay):
            common = lay[a][0] & lay[b][0]
            if a < b and users[a] & users[b] and len(common) >= max(least, 0.8 * min(len(lay[a][0]), len(lay[b][0]))):
                print('%s and %s, both inflated by %s, share %d ids' % (a, b, ' '.join(sorted(users[a] & users[b])), len(common)))


if __name__ == '__main__':
    if sys.argv[1:] == ['--left-out']:
        left_out()
    elif sys.argv[1:2] == ['--layouts']:
        layouts(int((sys.argv[2:] or [20])[0]))
    else:
        report(set(sys.argv[1:]))
